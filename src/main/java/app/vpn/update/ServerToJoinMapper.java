package app.vpn.update;

import javax.inject.Inject;

import app.server.model.PopJoin;
import app.pop.model.Server;
import app.search.query.EntryFetcher;

/**
 * Turns a server into the pop entry looked up by the server's pop name.
 */
public class ServerToJoinMapper implements s.o.e<Server, s.e<PopJoin>> {
    private EntryFetcher serverJoinFetcher;

    @Inject
    public ServerToJoinMapper(EntryFetcher entryFetcher) {
        this.serverJoinFetcher = entryFetcher;
    }

    @Override
    public s.e<PopJoin> d(Server server) {
        return this.serverJoinFetcher.fetchByName(server.getPop());
    }
}
