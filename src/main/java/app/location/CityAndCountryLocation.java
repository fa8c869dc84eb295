/*
 * An immutable ServerLocation value holding a city, a country name and a country code, all
 * required to be non-null by the constructor. Equality, hash and string form are all derived from
 * these three fields, so two instances built from the same strings can stand in for each other as
 * map keys or set members.
 */
package app.location;

import app.data.model.ServerLocation;

import kotlin.jvm.internal.Intrinsics;

public final class CityAndCountryLocation implements ServerLocation {
    private final String city;
    private final String country;
    private final String countryCode;

    /**
     * A null for any argument throws before any field is assigned, so the fields are never null
     * afterwards.
     */
    public CityAndCountryLocation(String city, String country, String countryCode) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CityAndCountryLocation) {
                CityAndCountryLocation other = (CityAndCountryLocation) o;
                // Compares field by field; an instance of any other ServerLocation class falls
                // through to false.
                if (Intrinsics.areEqual(city, other.city) && Intrinsics.areEqual(country, other.country) && Intrinsics.areEqual(countryCode, other.countryCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (city*31 + country)*31 + countryCode; with all three set to "a"
        // (hash 97) this gives (3007+97)*31+97 = 96321.
        int cityTerm = (city != null ? city.hashCode() : 0) * 31;
        int cityAndCountryTerm = (cityTerm + (country != null ? country.hashCode() : 0)) * 31;
        return cityAndCountryTerm + (countryCode != null ? countryCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CityAndCountryServerLocation(city=" + city + ", country=" + country + ", countryCode=" + countryCode + ")";
    }
}
