/*
 * Flattens the server list into one Capacity row per server and protocol pair and hands the whole
 * list to the capacity updater in one call.
 */
package app.core.vpn.common.db.store;

import com.cyvano.vpn.http.api.model.json.JsonCapacity;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.search.update.CapacityUpdater;
import app.server.model.Capacity;

import rx.Observable;

/**
 * The capacity store: one row per server and protocol, with the server's load for it.
 */
public final class CapacityStore {
    private final CapacityUpdater capacityUpdater;

    @Inject
    public CapacityStore(CapacityUpdater capacityUpdater) {
        this.capacityUpdater = capacityUpdater;
    }

    /**
     * Rows follow server order, then each server's capacity order: two servers with three and one
     * capacities give four rows, the first three naming the first server. An empty server list, or
     * servers without capacities, passes an empty list on.
     */
    public Observable<List<Capacity>> updateServerProtocols(List<? extends JsonServer> servers) {
        List<Capacity> capacities = new ArrayList<>();
        for (JsonServer server : servers) {
            for (JsonCapacity capacity : server.getCapacities()) {
                capacities.add(Capacity.builder()
                        .server(server.getName())
                        .protocol(capacity.getProtocol())
                        .capacity(capacity.getCapacity())
                        .build());
            }
        }
        // The row list is built eagerly, before anyone subscribes, and the updater's observable is
        // returned unchanged.
        return capacityUpdater.updateAllCapacities(capacities);
    }
}
