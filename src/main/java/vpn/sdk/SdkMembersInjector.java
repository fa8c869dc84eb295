package vpn.sdk;

import dagger.MembersInjector;

import com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor;
import app.api.ConnectionMonitor;
import app.api.DeviceInfo;
import app.api.GeoInfo;
import app.account.login.LoginInteractor;
import app.search.query.PopJoinQuery;
import app.search.query.ServerJoinQuery;
import app.search.query.ProtocolQuery;
import app.usecase.update.UpdateAll;
import app.vpn.VpnManager;
import app.pop.select.PopSelector;
import app.account.usecase.AccountCreationUseCase;
import vpn.sdk.config.SdkConfig;
import app.gateway.impl.PurchaseHandler;
import app.prefs.AuthStore;

/**
 * Field setters for VpnSdkImpl. Each one writes a single field and does no null check, so a
 * missing binding leaves that field null.
 */
public final class SdkMembersInjector {
    /**
     * The serverCache field is given an AccountCreationUseCase; the field name and the type
     * differ, so go by the type when tracing usage.
     */
    public static void injectServerCache(VpnSdkImpl instance, AccountCreationUseCase accountCreationUseCase) {
        instance.serverCache = accountCreationUseCase;
    }

    /**
     * accountInfo receives a ConnectionMonitor, not an account type.
     */
    public static void injectAccountInfo(VpnSdkImpl instance, ConnectionMonitor connectionMonitor) {
        instance.accountInfo = connectionMonitor;
    }

    /**
     * authInfo holds the AuthStore.
     */
    public static void injectAuthInfo(VpnSdkImpl instance, AuthStore authStore) {
        instance.authInfo = authStore;
    }

    public static void injectAuthenticator(VpnSdkImpl instance, LoginInteractor loginInteractor) {
        instance.authenticator = loginInteractor;
    }

    public static void injectDeviceInfo(VpnSdkImpl instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectFetchIpGeo(VpnSdkImpl instance, IpGeoInteractor ipGeoInteractor) {
        instance.fetchIpGeo = ipGeoInteractor;
    }

    public static void injectGeoInfo(VpnSdkImpl instance, GeoInfo geoInfo) {
        instance.geoInfo = geoInfo;
    }

    public static void injectGetPops(VpnSdkImpl instance, PopJoinQuery popJoinQuery) {
        instance.getPops = popJoinQuery;
    }

    public static void injectGetProtocols(VpnSdkImpl instance, ProtocolQuery protocolQuery) {
        instance.getProtocols = protocolQuery;
    }

    /**
     * sessionLogger is given a ServerJoinQuery.
     */
    public static void injectSessionLogger(VpnSdkImpl instance, ServerJoinQuery serverJoinQuery) {
        instance.sessionLogger = serverJoinQuery;
    }

    public static void injectLoadBalance(VpnSdkImpl instance, PopSelector popSelector) {
        instance.loadBalance = popSelector;
    }

    public static void injectSdkConfig(VpnSdkImpl instance, SdkConfig sdkConfig) {
        instance.sdkConfig = sdkConfig;
    }

    public static void injectUpdateAll(VpnSdkImpl instance, UpdateAll updater) {
        instance.updateAll = updater;
    }

    /**
     * vpnConnectionStore receives a PurchaseHandler.
     */
    public static void injectVpnConnectionStore(VpnSdkImpl instance, PurchaseHandler purchaseHandler) {
        instance.vpnConnectionStore = purchaseHandler;
    }

    /**
     * vpnRouter is the VpnManager.
     */
    public static void injectVpnRouter(VpnSdkImpl instance, VpnManager vpnManager) {
        instance.vpnRouter = vpnManager;
    }
}
