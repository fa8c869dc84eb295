/*
 * Geolocation details for an IP: coordinates plus country, city and region names and codes. JSON
 * parsing goes through the setters, so the country-code mapping applies to parsed data. The Parcel
 * constructor assigns fields directly and keeps whatever value was written. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Location implements Parcelable {

    /**
     * Primitive doubles default to 0.0, so a missing coordinate cannot be told apart from a real
     * 0.0.
     */
    @JsonField
    private double latitude;

    @JsonField
    private double longitude;

    @JsonField(name = "country_code")
    private String countryCode;

    @JsonField
    private String country;

    @JsonField
    private String city;

    @JsonField
    private String region;

    @JsonField(name = "region_code")
    private String regionCode;

    public static final Parcelable.Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public Location() {
    }

    private Location(Parcel in) {
        // Order matches writeToParcel: two doubles, then countryCode, country, city, region and
        // regionCode. Swapping any pair misreads the values without an error.
        latitude = in.readDouble();
        longitude = in.readDouble();
        countryCode = in.readString();
        country = in.readString();
        city = in.readString();
        region = in.readString();
        regionCode = in.readString();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Any other value, null included, is stored unchanged. Serialize and writeToParcel emit the
     * stored field, so a parsed "GB" later comes out as "UK".
     */
    public void setCountryCode(String countryCode) {
        // Maps the ISO 3166-1 alpha-2 code GB to UK.
        this.countryCode = ("GB".equals(countryCode)) ? "UK" : countryCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(countryCode);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(regionCode);
    }
}
