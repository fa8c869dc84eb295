/*
 * Keeps the connection settings and the last connection request under fixed keys through the base
 * class's read and write, and fills in defaults when nothing is stored. Neither getter returns
 * null. Missing settings yield OpenVPN over UDP on port 1194, with no server or group and with
 * reconnect, scramble and auto-connect off. A missing request yields one with both fields null.
 */
package core.consumer.app.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.data.model.Connection;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.model.VpnProtocolType;
import app.storage.BaseSecurePreferences;
import core.consumer.app.domain.repository.CommonRepository;

/**
 * Keys are prefixed with the application id given by DataModule.
 */
public final class CommonRepositoryImpl extends BaseSecurePreferences implements CommonRepository {

    public CommonRepositoryImpl(String applicationId, SharedPreferences preferences, Gson gson) {
        super(applicationId, preferences, gson);
    }

    @Override
    public Connection.Settings getConnectionSettings() {
        Connection.Settings settings = read("CONNECTION_SETTINGS", Connection.Settings.class);
        return settings != null ? settings : new Connection.Settings(null, null, VpnProtocolType.OPENVPN,
                new Port(1194), Transport.UDP, false, false, Connection.Settings.ServerOption.NONE);
    }

    @Override
    public Connection.Request getConnectionRequest() {
        Connection.Request request = read("CONNECTION_REQUEST", Connection.Request.class);
        return request != null ? request : new Connection.Request(null, null);
    }

    @Override
    public void setConnectionRequest(Connection.Request connectionRequest) {
        write("CONNECTION_REQUEST", connectionRequest);
    }

    @Override
    public void setConnectionSettings(Connection.Settings connectionSettings) {
        // The whole settings object is written under one key, so each call replaces all of the
        // stored fields.
        write("CONNECTION_SETTINGS", connectionSettings);
    }
}
