package core.consumer.app.domain.service.server;

import app.data.repo.SelectionRepository;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The server interactor: the server list and its refresh, through the server repository.
 */
public final class ServerRepository {
    private final SelectionRepository serverRepository;

    public ServerRepository(SelectionRepository serverRepository) {
        Intrinsics.checkNotNullParameter(serverRepository, "serverRepository");
        this.serverRepository = serverRepository;
    }

    /**
     * Fetches the server list from the API again.
     */
    public Completable refreshServers() {
        return serverRepository.selectAll();
    }
}
