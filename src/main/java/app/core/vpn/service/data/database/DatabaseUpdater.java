package app.core.vpn.service.data.database;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import app.pop.model.Pop;
import app.pop.model.Protocol;
import app.pop.model.Server;
import app.server.model.Capacity;

import rx.Observable;

/**
 * Writes the downloaded (or bundled) lists into the server database: protocols, and from the
 * server list its servers, their pops and their capacity per protocol. Each call replaces what
 * its table held and emits what was stored.
 */
public interface DatabaseUpdater {

    Observable<List<Protocol>> updateProtocols(List<? extends JsonProtocol> protocols);

    Observable<List<Server>> updateServers(List<? extends JsonServer> servers);

    /**
     * Pops are derived from the servers, one per pop name.
     */
    Observable<List<Pop>> updatePops(List<? extends JsonServer> servers);

    /**
     * Despite the name, this writes capacity rows: one per server and protocol, taken from each
     * server's capacities.
     */
    Observable<List<Capacity>> updateServerProtocols(List<? extends JsonServer> servers);
}
