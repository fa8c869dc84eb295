package app.prefs;

import android.content.SharedPreferences;

import app.api.GeoInfo;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

/**
 * Location data under "vpn:geo:" keys; coordinates lose precision because they are stored as
 * floats.
 */
public final class GeoPrefs implements GeoInfo {

    private final SharedPreferences prefs;

    @Inject
    public GeoPrefs(final SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    // Doubles are kept as floats; SharedPreferences has no double type.
    private void putValue(final String s, final Object o) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        if (o instanceof Double) {
            // Narrowing to float keeps about seven significant digits, e.g. 39.82830123 reads back
            // close to 39.8283.
            edit.putFloat(s, (float)(double)o);
        }
        else if (o instanceof String || o == null) {
            edit.putString(s, (String)o);
        }
        else {
            // Any type other than Double, String or null throws.
            throw new NotImplementedError();
        }
        edit.apply();
    }

    @Override
    public double getLatitude() {
        // Used when no latitude has been stored.
        return this.prefs.getFloat("vpn:geo:latitude", 39.8283f);
    }

    @Override
    public void setLatitude(final double n) {
        this.putValue("vpn:geo:latitude", n);
    }

    @Override
    public void setCity(final String s) {
        this.putValue("vpn:geo:city", s);
    }

    @Override
    public double getLongitude() {
        return this.prefs.getFloat("vpn:geo:longitude", -98.5795f);
    }

    @Override
    public void setCountryCode(final String s) {
        this.putValue("vpn:geo:country_code", s);
    }

    @Override
    public String getIp() {
        final String string = this.prefs.getString("vpn:geo:ip", "0.0.0.0");
        Intrinsics.checkNotNull(string);
        return string;
    }

    @Override
    public void setIp(final String s) {
        this.putValue("vpn:geo:ip", s);
    }

    @Override
    public void setLongitude(final double n) {
        this.putValue("vpn:geo:longitude", n);
    }
}
