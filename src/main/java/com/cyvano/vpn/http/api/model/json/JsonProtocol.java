/*
 * Holds one protocol entry as LoganSquare reads it from JSON, each field filled under its
 * @JsonField key, and hands it out through the Protocol getters unchanged. writeToParcel flattens
 * the same nine fields in a fixed order, id first and remoteId last, so whatever reads such a
 * parcel must read them back in exactly that order.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.pop.model.Protocol;

/**
 * One protocol of the API's protocol list (and of the bundled seed); it is stored as it is.
 */
@JsonObject
public class JsonProtocol extends Protocol {

    @JsonField(name = "id")
    int id;

    @JsonField(name = "name")
    String name;

    @JsonField(name = "cipher")
    String cipher;

    @JsonField(name = "port")
    int port;

    @JsonField(name = "protocol")
    String protocol;

    @JsonField(name = "scramble_enabled")
    boolean scrambleEnabled;

    @JsonField(name = "scramble_word")
    String scrambleWord;

    @JsonField(name = "hostname")
    String hostname;

    @JsonField(name = "remote_id")
    String remoteId;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCipher() {
        return cipher;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public boolean isScrambleEnabled() {
        return scrambleEnabled;
    }

    @Override
    public String getScrambleWord() {
        return scrambleWord;
    }

    @Override
    public String getHostname() {
        return hostname;
    }

    @Override
    public String getRemoteId() {
        return remoteId;
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(cipher);
        parcel.writeInt(port);
        parcel.writeString(protocol);
        // Parcel has no plain boolean write here, so the flag travels as an int, 1 for true and 0
        // for false, and has to be read back as an int.
        parcel.writeInt(scrambleEnabled ? 1 : 0);
        parcel.writeString(scrambleWord);
        parcel.writeString(hostname);
        parcel.writeString(remoteId);
    }
}
