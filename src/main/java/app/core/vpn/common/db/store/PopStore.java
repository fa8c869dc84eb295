/*
 * Turns the server list into pops, one per distinct pop name, writes them through the pop updater,
 * then renames their countries in the database to the device's language and country. The database
 * comes asynchronously, and the write and the renaming run inside its stream, in that order.
 */
package app.core.vpn.common.db.store;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.api.DeviceInfo;
import app.cache.dao.PopDao;
import app.database.DatabaseProvider;
import app.pop.model.Pop;
import app.search.update.PopUpdater;

import rx.Observable;

/**
 * The pop store: builds one pop per pop name from the server list, replaces the pop list with
 * them, and then names their countries in the SDK's language, as the API sends them in English.
 */
public final class PopStore {
    private final PopUpdater popUpdater;
    private final DatabaseProvider database;
    private final PopDao locationDao;
    private final DeviceInfo deviceInfo;

    @Inject
    public PopStore(PopUpdater popUpdater, DatabaseProvider database, PopDao locationDao, DeviceInfo deviceInfo) {
        this.popUpdater = popUpdater;
        this.database = database;
        this.locationDao = locationDao;
        this.deviceInfo = deviceInfo;
    }

    public Observable<List<Pop>> updatePops(List<? extends JsonServer> servers) {
        // Keyed by pop name with insertion order kept: a later server with the same pop replaces
        // the entry's value but keeps its first position. For servers A, B, C with pops x, y, x,
        // the list is x built from C's data, then y.
        Map<String, Pop> pops = new LinkedHashMap<>();
        for (JsonServer server : servers) {
            pops.put(server.getPop(), Pop.builder()
                    .setName(server.getPop())
                    .setCity(server.getCity())
                    .setCountry(server.getCountry())
                    .setCountryCode(server.getCountryCode())
                    .setLatitude(server.getLatitude())
                    .setLongitude(server.getLongitude())
                    .build());
        }
        // The locale is built from the device info when the stored list arrives, not when
        // updatePops is called, so a language set in between is the one applied. doOnNext runs the
        // renaming as a side effect and passes the updater's emitted list to subscribers
        // unchanged.
        return database.getDatabase().flatMap(db -> popUpdater.updatePops(db, new ArrayList<>(pops.values()))
                .doOnNext(stored -> locationDao.updateCountryNames(db,
                        new Locale(deviceInfo.getLanguage(), deviceInfo.getCountry()))));
    }
}
