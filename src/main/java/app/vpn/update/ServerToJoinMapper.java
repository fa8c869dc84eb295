/*
 * Maps a Server to the PopJoin stream that PopJoinQuery returns for the name given by the server's
 * getPop.
 */
package app.vpn.update;

import javax.inject.Inject;

import app.server.model.PopJoin;
import app.pop.model.Server;
import app.search.query.PopJoinQuery;

import rx.Observable;
import rx.functions.Func1;

public class ServerToJoinMapper implements Func1<Server, Observable<PopJoin>> {
    private PopJoinQuery serverJoinFetcher;

    @Inject
    public ServerToJoinMapper(PopJoinQuery popJoinQuery) {
        this.serverJoinFetcher = popJoinQuery;
    }

    @Override
    public Observable<PopJoin> call(Server server) {
        // No null check comes first, so a null server throws NullPointerException here.
        return this.serverJoinFetcher.fetchByName(server.getPop());
    }
}
