/*
 * Builds the data-layer objects that sit over the VPN SDK, plus the support e-mail sender and the
 * diagnostics log reader, for the dependency graph. Each method constructs a new object on every
 * call, so whether callers share one instance depends on how the graph scopes these bindings. The
 * VpnSdk, WorkManager and Application come in as parameters from other parts of the graph.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import androidx.work.WorkManager;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;

import app.data.repo.ConnectionRepository;
import app.data.repo.LoginRepository;
import app.data.repo.PortRepository;
import app.data.repo.ServerListRepository;
import app.data.repo.SendEmailRepository;
import app.data.repo.DiagnosticsLogProvider;
import app.servers.ServersRepository;
import app.support.EmailSupportSender;
import app.support.LocalDiagnosticsReader;
import app.vpn.auth.VpnAuthRepository;
import app.vpn.connection.VpnConnector;
import app.vpn.login.VpnSessionRepository;
import app.vpn.protocols.VpnProtocolRepository;
import dagger.Module;
import dagger.Provides;
import org.vpn.surf.R;
import vpn.sdk.VpnSdk;

/**
 * The repositories over the VPN SDK, and the support e-mail and diagnostics log.
 */
@Module
public final class NetworkModule {

    @Provides
    public final ConnectionRepository provideConnectionRepository(VpnSdk apiClient,
            VpnNotificationFactory vpnNotificationFactory) {
        // Connection objects need a VpnNotificationFactory as well as the SDK, so that binding
        // must exist wherever ConnectionRepository is requested.
        return new VpnConnector(apiClient, vpnNotificationFactory);
    }

    @Provides
    public final LoginRepository provideLoginRepository(VpnSdk apiClient) {
        return new VpnSessionRepository(apiClient);
    }

    @Provides
    public final VpnAuthRepository provideVpnAuthRepository(VpnSdk apiClient, WorkManager workManager) {
        // The auth and server-list repositories are the only two here that take WorkManager, so a
        // graph without a WorkManager binding can still build the others but not these.
        return new VpnAuthRepository(apiClient, workManager);
    }

    @Provides
    public final ServerListRepository provideServerListRepository(VpnSdk apiClient, WorkManager workManager) {
        return new ServersRepository(apiClient, workManager);
    }

    @Provides
    public final PortRepository providePortRepository(VpnSdk apiClient) {
        return new VpnProtocolRepository(apiClient);
    }

    @Provides
    public final SendEmailRepository provideSupportRepository(Application application) {
        // Recipient and subject are read from string resources each time this runs, so they follow
        // the resources of the Application passed in.
        return new EmailSupportSender(application, application.getString(R.string.support_email),
                application.getString(R.string.support_email_subject));
    }

    @Provides
    public final DiagnosticsLogProvider provideSupportLogRepository(Application application) {
        // The reader gets the absolute path of the app's private files directory, as returned by
        // getFilesDir, in string form rather than as a File.
        return new LocalDiagnosticsReader(application.getFilesDir().getAbsolutePath());
    }
}
