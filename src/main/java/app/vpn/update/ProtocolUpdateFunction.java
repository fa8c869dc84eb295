/*
 * Refreshes only the protocols from the API. The fetched protocols are collected into one list,
 * flatMap hands it to DatabaseUpdater.updateProtocols, and the stream then emits true. The
 * argument is only null-checked and is never used to pick a database. Completion and errors are
 * logged by the ProtocolUpdate callbacks.
 */
package app.vpn.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;

import java.util.List;

import javax.inject.Inject;

import app.core.vpn.service.data.database.DatabaseUpdater;
import app.vpn.servers.ProtocolListClient;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class ProtocolUpdateFunction implements Func1<Object, Observable<Boolean>> {
    private final ProtocolListClient fetchProtocols;
    private final DatabaseUpdater updateDatabase;

    @Inject
    public ProtocolUpdateFunction(ProtocolListClient protocolListClient, DatabaseUpdater databaseUpdater) {
        Intrinsics.checkNotNullParameter(protocolListClient, "fetchProtocols");
        Intrinsics.checkNotNullParameter(databaseUpdater, "updateDatabase");
        this.fetchProtocols = protocolListClient;
        this.updateDatabase = databaseUpdater;
    }

    private final Observable<List<JsonProtocol>> fetchJsonProtocols() {
        Observable<List<JsonProtocol>> protocols = this.fetchProtocols.fetchProtocols().cast(JsonProtocol.class).toList();
        Intrinsics.checkNotNullExpressionValue(protocols, "fetchProtocols.protocols…                .toList()");
        return protocols;
    }

    private final Observable<Boolean> updateProtocolsInDatabase(List<? extends JsonProtocol> list) {
        // Blocks the calling thread until the update stream finishes and keeps only its last
        // value, which is then discarded. If that stream emits nothing, last() throws
        // NoSuchElementException, and flatMap delivers it as an error.
        this.updateDatabase.updateProtocols(list).toBlocking().last();
        Observable<Boolean> result = Observable.just(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(result, "Observable.just(\n       …et { true }\n            )");
        return result;
    }

    @Override
    public Observable<Boolean> call(Object database) {
        Intrinsics.checkNotNullParameter(database, "object");
        // flatMap runs once because toList emits a single list, and the inner just(true) becomes
        // the stream's only value.
        Observable<Boolean> result = fetchJsonProtocols().flatMap(new Func1<List<? extends JsonProtocol>, Observable<? extends Boolean>>() {
            @Override
            public final Observable<? extends Boolean> call(List<? extends JsonProtocol> list) {
                Intrinsics.checkNotNullExpressionValue(list, "protocols");
                return updateProtocolsInDatabase(list);
            }
        }).doOnCompleted(ProtocolUpdateCompleted.INSTANCE).doOnError(ProtocolUpdateErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(result, "fetchJsonProtocols()\n   …pdate\")\n                }");
        return result;
    }
}
