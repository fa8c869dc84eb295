package app.core.vpn.common.db.function;

import java.util.Locale;

import javax.inject.Inject;

import app.api.DeviceInfo;
import app.vpn.update.DatabaseLocaleFunction;

import rx.Observable;
import rx.functions.Func1;

/**
 * Renames the countries in the database into the SDK's language as it stands when the function
 * runs: the language and country are read from the device info on each call, so a locale set
 * after this function was built is the one applied.
 */
public final class LanguageFunction implements Func1<Object, Observable<Boolean>> {
    private final DeviceInfo deviceInfo;

    @Inject
    public LanguageFunction(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Observable<Boolean> call(Object sqlDatabase) {
        // Read on every call. For example, language "de" and country "AT" build the de_AT locale
        // that is passed on to the rename.
        Locale locale = new Locale(deviceInfo.getLanguage(), deviceInfo.getCountry());
        // A new DatabaseLocaleFunction is made for each call, so no locale is kept between runs.
        return new DatabaseLocaleFunction(locale).call(sqlDatabase);
    }
}
