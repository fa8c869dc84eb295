/*
 * Sets the serverRepository field on a ServersRefreshWorker. The provider is fixed at
 * construction. Each injectMembers call then fetches a repository from it and passes it to the
 * static injectServerRepository, which callers can also use directly.
 */
package com.velvivia.consumervpn.data.worker;

import dagger.MembersInjector;

import javax.inject.Provider;

import core.consumer.app.domain.service.server.ServerRepository;

public final class ServersRefreshWorker_MembersInjector implements MembersInjector<ServersRefreshWorker> {
    private final Provider<ServerRepository> serverRepositoryProvider;

    public ServersRefreshWorker_MembersInjector(Provider<ServerRepository> serverRepositoryProvider) {
        this.serverRepositoryProvider = serverRepositoryProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ServersRefreshWorker serversRefreshWorker) {
        // Fetches a repository on every call; whether it is a new instance depends on the
        // provider's binding.
        injectServerRepository(serversRefreshWorker, this.serverRepositoryProvider.get());
    }

    /**
     * Plain assignment with no null check: whatever value is passed, including null, ends up in
     * the field.
     */
    public static void injectServerRepository(ServersRefreshWorker serversRefreshWorker, ServerRepository serverRepository) {
        serversRefreshWorker.serverRepository = serverRepository;
    }
}
