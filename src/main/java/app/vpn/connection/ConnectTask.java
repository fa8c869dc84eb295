/*
 * Picks the connect path for a ServerLocation each time it is called and returns a Completable for
 * it. VpnConnector wraps it in Completable.defer, so call() runs on each subscription and queries
 * the SDK then. A city location asks the SDK for that city's pop, and a country location asks for
 * the country's host list; both end in PopConnectMapper, which calls connectToPop with the same
 * options. Any other location connects to the nearest server.
 */
package app.vpn.connection;

import java.util.concurrent.Callable;

import app.data.model.ServerLocation;
import app.location.CityAndCountryLocation;
import app.location.CountryLocation;
import app.rx.ext.ErrorMapping;
import app.rx.ext.RxConvert;
import app.vpn.errors.NoServersFoundException;
import app.vpn.model.RequestOptions;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

final class ConnectTask<V> implements Callable<CompletableSource> {
    final VpnConnector connector;
    final ServerLocation location;
    final RequestOptions options;

    ConnectTask(VpnConnector connector, ServerLocation location, RequestOptions requestOptions) {
        this.connector = connector;
        this.location = location;
        this.options = requestOptions;
    }

    @Override
    public final CompletableSource call() {
        Completable completable;
        if (this.location instanceof CityAndCountryLocation) {
            completable = RxConvert.toSingle(this.connector.vpnSdk.observeLocation(((CityAndCountryLocation) this.location).getCountryCode(), ((CityAndCountryLocation) this.location).getCity())).flatMapCompletable(new PopConnectMapper(this));
        } else if (this.location instanceof CountryLocation) {
            // Connects to the first server of the country, or fails when there is none
            completable = RxConvert.toSingle(this.connector.vpnSdk.observeHosts(((CountryLocation) this.location).getCountry())).flattenAsObservable(PopListMapper.INSTANCE).firstElement().switchIfEmpty(Maybe.error(new NoServersFoundException())).flatMapCompletable(new PopConnectMapper(this));
        } else {
            completable = this.connector.connectToNearest(this.options);
        }
        Intrinsics.checkNotNullExpressionValue(completable, "when (location) {\n      \u2026nnectionConfig)\n        }");
        // Errors from all three branches go through mapThrowable here, including ones that
        // connectToPop has already mapped.
        return ErrorMapping.mapCompletableErrors(completable, new ConnectErrorMapper(this));
    }
}
