/*
 * Implements DatabaseUpdater by forwarding each list to one of four stores: protocols go to the
 * protocol store, and the server list goes to the server, pop or capacity store, depending on the
 * method called. Each store sits behind a Dagger Lazy, so it is made on the first call that needs
 * it and reused after that.
 */
package app.core.vpn.common.db.store;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import app.core.vpn.service.data.database.DatabaseUpdater;
import app.pop.model.Pop;
import app.pop.model.Protocol;
import app.pop.model.Server;
import app.server.model.Capacity;

import dagger.Lazy;

import rx.Observable;

/**
 * The DatabaseUpdater the update functions write through: each list goes to its own store, and a
 * store is built only when its list is first written.
 */
public final class StoreRegistry implements DatabaseUpdater {
    /**
     * A Dagger Lazy returns the same instance on every get(), so each method reaches the same
     * store every time.
     */
    private final Lazy<ServerStore> serverStore;
    private final Lazy<PopStore> popStore;
    private final Lazy<ProtocolStore> protocolStore;
    private final Lazy<CapacityStore> capacityStore;

    public StoreRegistry(Lazy<ServerStore> serverStore, Lazy<PopStore> popStore,
                         Lazy<ProtocolStore> protocolStore, Lazy<CapacityStore> capacityStore) {
        this.serverStore = serverStore;
        this.popStore = popStore;
        this.protocolStore = protocolStore;
        this.capacityStore = capacityStore;
    }

    @Override
    public Observable<List<Protocol>> updateProtocols(List<? extends JsonProtocol> protocols) {
        return protocolStore.get().updateProtocols(protocols);
    }

    @Override
    public Observable<List<Server>> updateServers(List<? extends JsonServer> servers) {
        return serverStore.get().updateServers(servers);
    }

    /**
     * One server list can feed updateServers, updatePops and updateServerProtocols; each goes to a
     * different store and none calls another, so the caller sets their order.
     */
    @Override
    public Observable<List<Pop>> updatePops(List<? extends JsonServer> servers) {
        return popStore.get().updatePops(servers);
    }

    @Override
    public Observable<List<Capacity>> updateServerProtocols(List<? extends JsonServer> servers) {
        return capacityStore.get().updateServerProtocols(servers);
    }
}
