package app.vpn.update;

import java.util.Locale;

import javax.inject.Inject;

import app.database.AndroidSqlDatabase;
import app.database.SqlDatabase;
import app.cache.dao.LocaleSetter;

import n.y.d.k_2;

/**
 * Rewrites country names in the database for the injected locale.
 */
public final class DatabaseLocaleFunction implements s.o.e<Object, s.e<Boolean>> {
    private final Locale locale;

    @Inject
    public DatabaseLocaleFunction(Locale locale) {
        k_2.e(locale, "locale");
        this.locale = locale;
    }

    @Override
    public s.e<Boolean> d(Object obj) {
        s.e<Boolean> result;
        String str;
        k_2.e(obj, "sqlDatabase");
        // Only AndroidSqlDatabase is updated; anything else yields false and leaves the database
        // untouched.
        if (obj instanceof AndroidSqlDatabase) {
            new LocaleSetter().updateCountryNames((SqlDatabase) obj, this.locale);
            result = s.e.x(Boolean.TRUE);
            str = "Observable.just(true)";
        } else {
            result = s.e.x(Boolean.FALSE);
            str = "Observable.just(false)";
        }
        k_2.d(result, str);
        return result;
    }
}
