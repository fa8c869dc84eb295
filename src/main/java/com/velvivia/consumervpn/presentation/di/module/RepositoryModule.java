/*
 * Assembles the domain services from the data-layer repositories and stores. AuthRepository,
 * VpnRepository, SessionRepository and ServerRepository wrap lower-level pieces, and VpnService
 * sits on top, combining the connection repository with the auth and VPN services built here. Each
 * method constructs a new object on every call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import app.data.repo.ConnectionRepository;
import app.data.repo.LoginRepository;
import app.data.repo.PortRepository;
import app.data.repo.ServerListRepository;
import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import dagger.Module;
import dagger.Provides;
import sdk.client.core.domain.gateway.session.SessionRepository;

/**
 * The interactors, over the stores and the repositories.
 */
@Module
public final class RepositoryModule {

    @Provides
    public final AuthRepository provideAuthRepository(CredentialsRepository credentialsRepository,
            CommonRepository commonRepository, CommonSettings commonSettings,
            LoginRepository loginRepository, VpnAuthRepository vpnAuthRepository,
            ServerListRepository serverListRepository) {
        return new AuthRepository(credentialsRepository, commonRepository, commonSettings,
                loginRepository, vpnAuthRepository, serverListRepository);
    }

    @Provides
    public final VpnRepository provideVpnRepository(CommonRepository commonRepository,
            CommonSettings commonSettings, PortRepository portRepository) {
        return new VpnRepository(commonRepository, commonSettings, portRepository);
    }

    /**
     * VpnService takes two outputs of this module, so the graph must be able to build
     * AuthRepository and VpnRepository before it can build this.
     */
    @Provides
    public final VpnService provideVpnService(ConnectionRepository connectionRepository,
            AuthRepository authRepository, VpnRepository vpnRepository) {
        return new VpnService(connectionRepository, authRepository, vpnRepository);
    }

    /**
     * SessionRepository and AuthRepository both take CredentialsRepository and VpnAuthRepository;
     * whether they see the same instances depends on those bindings' scope.
     */
    @Provides
    public final SessionRepository provideSessionRepository(CredentialsRepository credentialsRepository,
            VpnAuthRepository vpnAuthRepository) {
        return new SessionRepository(credentialsRepository, vpnAuthRepository);
    }

    @Provides
    public final ServerRepository provideServerRepository(ServerListRepository serverListRepository) {
        return new ServerRepository(serverListRepository);
    }
}
