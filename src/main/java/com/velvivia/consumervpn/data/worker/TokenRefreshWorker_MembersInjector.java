/*
 * Wires three dependencies into a TokenRefreshWorker: an AuthRepository, a SessionRepository and a
 * VpnService. Each has its own provider, captured once in the constructor. injectMembers draws one
 * value from each provider and passes it to a matching static setter. The setters run in a fixed
 * order: auth, then session, then VPN. Each setter only assigns its field, so the three can also
 * be called separately, in any order.
 */
package com.velvivia.consumervpn.data.worker;

import dagger.MembersInjector;

import javax.inject.Provider;

import core.consumer.app.domain.service.auth.AuthRepository;
import sdk.client.core.domain.gateway.session.SessionRepository;
import core.consumer.app.domain.service.connection.VpnService;

public final class TokenRefreshWorker_MembersInjector implements MembersInjector<TokenRefreshWorker> {
    /**
     * Each provider is final, so the dependency sources cannot change after construction.
     */
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<VpnService> vpnServiceProvider;

    public TokenRefreshWorker_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<VpnService> vpnServiceProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.vpnServiceProvider = vpnServiceProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(TokenRefreshWorker tokenRefreshWorker) {
        // Each field gets its own get() call, so the three lookups are independent; a provider
        // that throws stops the remaining assignments.
        injectAuthRepository(tokenRefreshWorker, this.authRepositoryProvider.get());
        injectSessionRepository(tokenRefreshWorker, this.sessionRepositoryProvider.get());
        injectVpnService(tokenRefreshWorker, this.vpnServiceProvider.get());
    }

    /**
     * Like the other two setters, this one assigns without validation, so it writes one field and
     * leaves the rest as they were.
     */
    public static void injectAuthRepository(TokenRefreshWorker tokenRefreshWorker, AuthRepository authRepository) {
        tokenRefreshWorker.authRepository = authRepository;
    }

    public static void injectSessionRepository(TokenRefreshWorker tokenRefreshWorker, SessionRepository sessionRepository) {
        tokenRefreshWorker.sessionRepository = sessionRepository;
    }

    public static void injectVpnService(TokenRefreshWorker tokenRefreshWorker, VpnService vpnService) {
        tokenRefreshWorker.vpnService = vpnService;
    }
}
