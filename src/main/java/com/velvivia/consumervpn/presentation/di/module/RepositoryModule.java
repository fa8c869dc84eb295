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
    public final AuthRepository provideAccountInteractor(CredentialsRepository credentialsRepository,
            CommonRepository settingsStore, CommonSettings preferenceStore,
            LoginRepository accountRepository, VpnAuthRepository authRepository,
            ServerListRepository serverRepository) {
        return new AuthRepository(credentialsRepository, settingsStore, preferenceStore,
                accountRepository, authRepository, serverRepository);
    }

    @Provides
    public final VpnRepository provideSettingsInteractor(CommonRepository settingsStore,
            CommonSettings preferenceStore, PortRepository selectionRepository) {
        return new VpnRepository(settingsStore, preferenceStore, selectionRepository);
    }

    @Provides
    public final VpnService provideConnectionInteractor(ConnectionRepository vpnRepository,
            AuthRepository accountInteractor, VpnRepository settingsInteractor) {
        return new VpnService(vpnRepository, accountInteractor, settingsInteractor);
    }

    @Provides
    public final SessionRepository provideTokenInteractor(CredentialsRepository credentialsRepository,
            VpnAuthRepository authRepository) {
        return new SessionRepository(credentialsRepository, authRepository);
    }

    @Provides
    public final ServerRepository provideServerInteractor(ServerListRepository serverRepository) {
        return new ServerRepository(serverRepository);
    }
}
