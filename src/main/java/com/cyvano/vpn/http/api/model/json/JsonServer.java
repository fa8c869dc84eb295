package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import app.pop.model.Server;

/**
 * One server of the API's server list (and of the bundled seed). It is the server row itself, and
 * it also carries its pop's place and its capacity per protocol, which the stores write as pops
 * and server protocols.
 */
@JsonObject
public class JsonServer extends Server {

    /**
     * Fields stay package-private so the generated mapper in this package writes them directly.
     */
    @JsonField(name = "name")
    String name;

    @JsonField(name = "pop")
    String pop;

    @JsonField(name = "ip_address")
    String ipAddress;

    @JsonField(name = "maintenance")
    boolean maintenance;

    /**
     * Read as a long; 0 when absent.
     */
    @JsonField(name = "scheduled_maintenance")
    long scheduledMaintenance;

    @JsonField(name = "exists")
    boolean exists;

    @JsonField(name = "city")
    String city;

    @JsonField(name = "country")
    String country;

    @JsonField(name = "country_code")
    String countryCode;

    @JsonField(name = "latitude")
    double latitude;

    @JsonField(name = "longitude")
    double longitude;

    @JsonField(name = "capacities")
    List<JsonCapacity> capacities;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPop() {
        return pop;
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public boolean isMaintenance() {
        return maintenance;
    }

    @Override
    public long getScheduledMaintenance() {
        return scheduledMaintenance;
    }

    @Override
    public boolean isExists() {
        return exists;
    }

    /**
     * These getters have no Server counterpart, so callers need a JsonServer to reach the place
     * and the capacities.
     */
    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<JsonCapacity> getCapacities() {
        return capacities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the server part only, in the order the app's own Server is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order and types here must match the reader exactly; city, country, coordinates and
        // capacities are not written, so they are lost across a parcel.
        parcel.writeString(name);
        parcel.writeString(pop);
        parcel.writeString(ipAddress);
        // Booleans are written as ints, 1 or 0.
        parcel.writeInt(maintenance ? 1 : 0);
        parcel.writeLong(scheduledMaintenance);
        parcel.writeInt(exists ? 1 : 0);
    }
}
