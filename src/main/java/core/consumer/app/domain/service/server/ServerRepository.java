package core.consumer.app.domain.service.server;

import java.util.Collections;
import java.util.List;

import app.data.model.ServerLocation;
import app.data.repo.ServerListRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The server interactor: the server list and its refresh, through the server repository.
 */
public final class ServerRepository {
    private final ServerListRepository serverRepository;

    public ServerRepository(ServerListRepository serverRepository) {
        Intrinsics.checkNotNullParameter(serverRepository, "serverRepository");
        this.serverRepository = serverRepository;
    }

    /**
     * The locations to connect to, one per city, sorted by country; empty when there are none.
     */
    public Single<List<ServerLocation>> getServers() {
        // toSingle with a default turns an empty Maybe into an empty list rather than a
        // NoSuchElementException.
        return serverRepository.getServers().toSingle(Collections.emptyList());
    }

    /**
     * Fetches the server list from the API again.
     */
    public Completable refreshServers() {
        return serverRepository.refreshServers();
    }
}
