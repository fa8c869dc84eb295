package app.vpn.auth;

import androidx.work.WorkManager;

import app.data.model.Credentials;
import app.rx.ext.RxConvert;

import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import vpn.sdk.VpnSdk;

/**
 * The auth side of the session over the VPN SDK: the SDK's token and its refresh, with the
 * WorkManager that runs the background refresh work.
 */
public final class VpnAuthRepository {
    private final VpnSdk vpnSdk;
    private final WorkManager workManager;

    public VpnAuthRepository(VpnSdk vpnSdk, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.vpnSdk = vpnSdk;
        this.workManager = workManager;
    }

    /**
     * Whether the SDK holds a session: an access token stored by a login (the SDK's own logged-in
     * check).
     */
    public boolean isLoggedIn() {
        // No token refresh or expiry check happens here; only the presence of a stored access
        // token counts.
        return vpnSdk.getConfig().getAccessToken() != null;
    }

    /**
     * The SDK's session: the stored one while its refresh token is valid, else refreshed (a new
     * login with the credentials when the API refuses the refresh).
     */
    public Completable refreshToken(Credentials credentials) {
        // Username and password are read when this method is called, not on subscription. The
        // SDK's result value is dropped, so only completion or its error remains.
        return RxConvert.toSingle(vpnSdk.refreshToken(credentials.getUsername(), credentials.getPassword())).ignoreElement();
    }

    /**
     * Schedules the session's background renewal (TokenRefreshWorker); one already scheduled is kept.
     */
    public Completable scheduleTokenRefresh() {
        // Nothing is scheduled until subscription, and each subscription calls schedule again.
        return Completable.fromAction(() -> TokenRefreshWorker.Companion.schedule(workManager));
    }

    public Completable cancelTokenRefresh() {
        // Cancels the unique work named WORK_NAME, only on subscription.
        return Completable.fromAction(() -> workManager.cancelUniqueWork(TokenRefreshWorker.WORK_NAME));
    }

    /**
     * Whether the subscription of the account the SDK stored has not ended yet.
     */
    public Single<Boolean> isAccountActive() {
        // The account info is read on each subscription, and a throw from the SDK becomes the
        // Single's error.
        return Single.fromCallable(() -> vpnSdk.getVpnAccountInfo().isActive());
    }
}
