/*
 * Carries an IP address and its Location. The generated JSON mapper fills it through the setters,
 * and it moves between Android components as a Parcelable.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IpGeoResponse implements Parcelable {

    @JsonField
    private String ip;

    @JsonField
    private Location location;

    public static final Parcelable.Creator<IpGeoResponse> CREATOR = new Creator<IpGeoResponse>() {
        @Override
        public IpGeoResponse createFromParcel(Parcel source) {
            return new IpGeoResponse(source);
        }

        @Override
        public IpGeoResponse[] newArray(int size) {
            return new IpGeoResponse[size];
        }
    };

    public IpGeoResponse() {
    }

    private IpGeoResponse(Parcel in) {
        ip = in.readString();
        // Reads must follow writeToParcel's order: ip first, then location. Location's class
        // loader lets the nested Parcelable be recreated, and a null location written by
        // writeParcelable comes back as null.
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeParcelable(location, flags);
    }
}
