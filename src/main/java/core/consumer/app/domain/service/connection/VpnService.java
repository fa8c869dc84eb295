package core.consumer.app.domain.service.connection;

import app.data.model.ServerInfo;
import app.data.model.ConnectionState;
import app.data.model.Credentials;
import app.data.repo.ConnectionRepository;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The connection interactor: the VPN connection through the VPN repository, with the account's
 * and the settings' interactors.
 */
public final class VpnService {
    private final ConnectionRepository vpnRepository;
    private final AuthRepository accountInteractor;
    private final VpnRepository settingsInteractor;

    public VpnService(ConnectionRepository vpnRepository, AuthRepository accountInteractor,
            VpnRepository settingsInteractor) {
        Intrinsics.checkNotNullParameter(vpnRepository, "vpnRepository");
        Intrinsics.checkNotNullParameter(accountInteractor, "accountInteractor");
        Intrinsics.checkNotNullParameter(settingsInteractor, "settingsInteractor");
        this.vpnRepository = vpnRepository;
        this.accountInteractor = accountInteractor;
        this.settingsInteractor = settingsInteractor;
    }

    /**
     * Ends the VPN connection (the notification's Disconnect action).
     */
    public Completable disconnect() {
        return vpnRepository.disconnect();
    }

    /**
     * The connection state, each time it changes.
     */
    public Observable<ConnectionState> observeConnectionState() {
        return vpnRepository.observeConnectionState();
    }

    /**
     * Connects with the connection settings to the chosen location. The VPN credentials are the
     * ones the SDK stored at login (they win over the given ones, see VpnConnector).
     */
    public Completable connect() {
        // Both reads run at subscription. The zip function only builds the connect Completable,
        // and flatMapCompletable then subscribes to it, so connecting starts only after both reads
        // succeed; an error in either fails it.
        return Single.zip(settingsInteractor.getConnectionSettings(), settingsInteractor.getConnectionRequest(),
                (settings, request) -> vpnRepository.connect(settings, request, new Credentials(null, null)))
                .flatMapCompletable(connection -> connection);
    }

    /**
     * The server connected to, with its city and country.
     */
    public Single<ServerInfo> getConnectedServer() {
        // defer calls getConnectedServer anew at each subscription, not when this method runs.
        return Single.defer(vpnRepository::getConnectedServer);
    }

    /**
     * Whether the user's subscription is running (the server list's premium flag).
     */
    public Single<Boolean> isPremiumUser() {
        // The inverse of isAccountExpired, so premium means the account is active.
        return accountInteractor.isAccountExpired().map(expired -> !expired);
    }

    /**
     * The connection state now.
     */
    public Single<ConnectionState> getConnectionState() {
        return vpnRepository.getConnectionState();
    }
}
