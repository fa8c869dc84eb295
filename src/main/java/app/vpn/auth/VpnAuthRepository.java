package app.vpn.auth;

import androidx.work.WorkManager;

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
        return vpnSdk.getConfig().getAccessToken() != null;
    }
}
