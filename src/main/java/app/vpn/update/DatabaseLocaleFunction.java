/*
 * Rewrites stored country names for the injected locale. An AndroidSqlDatabase argument has its
 * names updated through PopDao and gets a stream emitting true. Any other argument is left
 * untouched and gets false.
 */
package app.vpn.update;

import java.util.Locale;

import javax.inject.Inject;

import app.database.AndroidSqlDatabase;
import app.database.SqlDatabase;
import app.cache.dao.PopDao;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class DatabaseLocaleFunction implements Func1<Object, Observable<Boolean>> {
    private final Locale locale;

    @Inject
    public DatabaseLocaleFunction(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.locale = locale;
    }

    @Override
    public Observable<Boolean> call(Object database) {
        Observable<Boolean> result;
        String expression;
        Intrinsics.checkNotNullParameter(database, "sqlDatabase");
        if (database instanceof AndroidSqlDatabase) {
            // The update runs at once inside call, before the Observable is returned, not when it
            // is subscribed. A failure here throws from call itself.
            new PopDao().updateCountryNames((SqlDatabase) database, this.locale);
            result = Observable.just(Boolean.TRUE);
            expression = "Observable.just(true)";
        } else {
            result = Observable.just(Boolean.FALSE);
            expression = "Observable.just(false)";
        }
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
