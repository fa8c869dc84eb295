package app.usecase.update;

import javax.inject.Inject;

import app.core.vpn.common.db.function.LanguageFunction;
import app.database.DatabaseProvider;
import app.vpn.update.ApiSeedFunction;
import app.vpn.update.ApiUpdateFunction;
import app.vpn.update.DiskSeedFunction;
import app.vpn.update.ProtocolUpdateFunction;
import app.vpn.update.ServerUpdateFunction;

import rx.Observable;

/**
 * Runs the update functions on the server database: after a login, for the periodic update and
 * after a change of the SDK's locale. Each method emits one Boolean once its steps are done.
 */
public final class UpdateAll {
    private final DatabaseProvider databaseProvider;
    private final ApiUpdateFunction apiUpdateFunction;
    private final ServerUpdateFunction serverUpdateFunction;
    private final ProtocolUpdateFunction protocolUpdateFunction;
    private final ApiSeedFunction apiSeedFunction;
    private final DiskSeedFunction diskSeedFunction;
    private final LanguageFunction languageFunction;

    @Inject
    public UpdateAll(DatabaseProvider databaseProvider, ApiUpdateFunction apiUpdateFunction,
                     ServerUpdateFunction serverUpdateFunction, ProtocolUpdateFunction protocolUpdateFunction,
                     ApiSeedFunction apiSeedFunction, DiskSeedFunction diskSeedFunction,
                     LanguageFunction languageFunction) {
        this.databaseProvider = databaseProvider;
        this.apiUpdateFunction = apiUpdateFunction;
        this.serverUpdateFunction = serverUpdateFunction;
        this.protocolUpdateFunction = protocolUpdateFunction;
        this.apiSeedFunction = apiSeedFunction;
        this.diskSeedFunction = diskSeedFunction;
        this.languageFunction = languageFunction;
    }

    /**
     * An empty database is seeded from the API; one that already holds servers is updated from
     * it. When the API lists can't be had, an empty database is seeded from the bundled lists,
     * so the login does not fail on the lists.
     */
    public Observable<Boolean> updateAfterLogin() {
        // A true from the API seed ends the step; false runs the API update instead. An error from
        // either is replaced by the disk seed's result, and the disk seed's own error is passed
        // on.
        return databaseProvider.getDatabase().flatMap(database -> apiSeedFunction.call(database)
                .flatMap(seeded -> seeded ? Observable.just(true) : apiUpdateFunction.call(database))
                .onErrorResumeNext(error -> diskSeedFunction.call(database)));
    }

    /**
     * The servers (with their pops and capacities), then the protocols, from the API. A failure
     * is passed on, so that the caller can refresh the session and try again.
     */
    public Observable<Boolean> updateAll() {
        // The protocol step starts only after the server step emits, and runs once per emitted
        // value. The server step's Boolean is not looked at; the protocol result is what is
        // emitted.
        return databaseProvider.getDatabase().flatMap(database -> serverUpdateFunction.call(database)
                .flatMap(updated -> protocolUpdateFunction.call(database)));
    }

    /**
     * Renames the countries into the SDK's current language.
     */
    public Observable<Boolean> updateForLocale() {
        // languageFunction is itself the flatMap function: it receives the database, and its
        // Observable is the result.
        return databaseProvider.getDatabase().flatMap(languageFunction);
    }
}
