package app.vpn.mapper;

import app.server.model.ServerJoin;
import app.vpn.model.VpnServer;

import rx.functions.Func1;

/**
 * The server the load balancer picked, as the SDK connects to it.
 */
public final class ServerJoinMapper implements Func1<ServerJoin, VpnServer> {

    @Override
    public VpnServer call(ServerJoin serverJoin) {
        // The VpnServer is built from the join's server alone.
        return new VpnServer(serverJoin.server());
    }
}
