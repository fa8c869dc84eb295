package core.consumer.app.domain.service.vpn;

import java.util.Collections;
import java.util.List;

import app.data.model.Connection;
import app.data.model.ServerLocation;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.repo.PortRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The settings interactor: the connection settings and preferences, and the protocols the settings
 * offer.
 */
public final class VpnRepository {
    private final CommonRepository settingsStore;
    private final CommonSettings preferenceStore;
    private final PortRepository portRepository;

    public VpnRepository(CommonRepository settingsStore, CommonSettings preferenceStore, PortRepository portRepository) {
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceStore");
        Intrinsics.checkNotNullParameter(portRepository, "portRepository");
        this.settingsStore = settingsStore;
        this.preferenceStore = preferenceStore;
        this.portRepository = portRepository;
    }

    public Single<Connection.Settings> getConnectionSettings() {
        // The store is read at subscription, so a later setConnectionSettings is seen by the next
        // subscriber.
        return Single.fromCallable(settingsStore::getConnectionSettings);
    }

    /**
     * Where the next connection goes (the location chosen in the server list).
     */
    public Single<Connection.Request> getConnectionRequest() {
        return Single.fromCallable(settingsStore::getConnectionRequest);
    }

    /**
     * Chooses where the next connection goes: a city or a country, or null for the nearest server.
     */
    public Completable setLocation(ServerLocation location) {
        // The whole stored request is replaced, and its first field is always null here.
        return Completable.fromAction(() -> settingsStore.setConnectionRequest(new Connection.Request(null, location)));
    }

    /**
     * Stores the connection settings; the next connect reads them.
     */
    public Completable setConnectionSettings(Connection.Settings settings) {
        return Completable.fromAction(() -> settingsStore.setConnectionSettings(settings));
    }

    /**
     * The OpenVPN ports the stored protocol list (the SDK's database) has for the transport, only
     * the scramble ones when scramble is on; empty when it has none.
     */
    public Single<List<Port>> getPorts(Transport protocol, boolean scramble) {
        // An empty Maybe becomes an empty list rather than an error.
        return portRepository.getPorts(protocol, scramble).toSingle(Collections.emptyList());
    }
}
