/*
 * Keeps the last known location data (latitude, longitude, city, country code, IP) in
 * SharedPreferences under "vpn:geo:" keys. Setters route through putValue, which stores doubles as
 * floats and strings as strings, so coordinates read back with float precision and are widened to
 * double by the getters.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.api.GeoInfo;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

public final class GeoPrefs implements GeoInfo {

    private final SharedPreferences prefs;

    @Inject
    public GeoPrefs(final SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    // Doubles are kept as floats; SharedPreferences has no double type.
    private void putValue(final String key, final Object value) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        if (value instanceof Double) {
            // Narrowing keeps about seven significant digits, so for example 12.3456789 reads back
            // as about 12.345679.
            edit.putFloat(key, (float)(double)value);
        }
        else if (value instanceof String || value == null) {
            // A null value reaches putString, which the Android editor treats as removing the key,
            // so the getter default returns afterwards.
            edit.putString(key, (String)value);
        }
        else {
            // Any other type, such as Integer, throws before the editor is applied, so nothing is
            // written.
            throw new NotImplementedError();
        }
        edit.apply();
    }

    @Override
    public double getLatitude() {
        return this.prefs.getFloat("vpn:geo:latitude", 39.8283f);
    }

    @Override
    public void setLatitude(final double latitude) {
        this.putValue("vpn:geo:latitude", latitude);
    }

    @Override
    public void setCity(final String city) {
        this.putValue("vpn:geo:city", city);
    }

    @Override
    public double getLongitude() {
        return this.prefs.getFloat("vpn:geo:longitude", -98.5795f);
    }

    @Override
    public void setCountryCode(final String countryCode) {
        this.putValue("vpn:geo:country_code", countryCode);
    }

    @Override
    public String getIp() {
        final String string = this.prefs.getString("vpn:geo:ip", "0.0.0.0");
        Intrinsics.checkNotNull(string);
        return string;
    }

    @Override
    public void setIp(final String ip) {
        this.putValue("vpn:geo:ip", ip);
    }

    @Override
    public void setLongitude(final double longitude) {
        this.putValue("vpn:geo:longitude", longitude);
    }
}
