/*
 * An immutable ServerLocation value carrying only a country name and a country code, both required
 * to be non-null. Equality and hashing use both fields, and because equals checks for
 * CountryLocation, it never equals a CityAndCountryLocation, even one with the same country.
 */
package app.location;

import app.data.model.ServerLocation;

import kotlin.jvm.internal.Intrinsics;

public final class CountryLocation implements ServerLocation {
    private final String country;
    private final String countryCode;

    /**
     * A null for either argument throws before any field is set.
     */
    public CountryLocation(String country, String countryCode) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.country = country;
        this.countryCode = countryCode;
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
            if (o instanceof CountryLocation) {
                CountryLocation other = (CountryLocation) o;
                if (Intrinsics.areEqual(country, other.country) && Intrinsics.areEqual(countryCode, other.countryCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is country*31 + countryCode; for country "a" and code "b" (hashes 97 and 98) this
        // gives 97*31+98 = 3105.
        int i = (country != null ? country.hashCode() : 0) * 31;
        return i + (countryCode != null ? countryCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CountryServerLocation(country=" + country + ", countryCode=" + countryCode + ")";
    }
}
