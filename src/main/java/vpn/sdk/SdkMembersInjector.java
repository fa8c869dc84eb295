/*
 * Writes dependencies into a VpnSdkImpl by direct field assignment, one static method per field;
 * each of the fifteen methods sets a single distinct field and returns nothing. The assignments
 * bypass any constructor and rely on the fields being visible within package vpn.sdk, so making a
 * field private breaks the matching method. No method checks for null, so a null argument is
 * stored as given. Because no two methods share a field, the calls may run in any order.
 */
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

public final class SdkMembersInjector {
    /**
     * The accountCreationUseCase field is given the AccountCreationUseCase; VpnSdkImpl keeps it
     * but calls nothing on it.
     */
    public static void injectAccountCreationUseCase(VpnSdkImpl instance, AccountCreationUseCase accountCreationUseCase) {
        instance.accountCreationUseCase = accountCreationUseCase;
    }

    /**
     * The ConnectionMonitor is stored in the field named accountInfo, so the field name and the
     * injected type differ.
     */
    public static void injectAccountInfo(VpnSdkImpl instance, ConnectionMonitor connectionMonitor) {
        instance.accountInfo = connectionMonitor;
    }

    public static void injectAuthInfo(VpnSdkImpl instance, AuthStore authStore) {
        instance.authInfo = authStore;
    }

    /**
     * The LoginInteractor is stored as authenticator.
     */
    public static void injectAuthenticator(VpnSdkImpl instance, LoginInteractor loginInteractor) {
        instance.authenticator = loginInteractor;
    }

    public static void injectDeviceInfo(VpnSdkImpl instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectIpGeoInteractor(VpnSdkImpl instance, IpGeoInteractor ipGeoInteractor) {
        instance.ipGeoInteractor = ipGeoInteractor;
    }

    public static void injectGeoInfo(VpnSdkImpl instance, GeoInfo geoInfo) {
        instance.geoInfo = geoInfo;
    }

    public static void injectPopJoinQuery(VpnSdkImpl instance, PopJoinQuery popJoinQuery) {
        instance.popJoinQuery = popJoinQuery;
    }

    public static void injectProtocolQuery(VpnSdkImpl instance, ProtocolQuery protocolQuery) {
        instance.protocolQuery = protocolQuery;
    }

    /**
     * serverJoinQuery is given a ServerJoinQuery.
     */
    public static void injectServerJoinQuery(VpnSdkImpl instance, ServerJoinQuery serverJoinQuery) {
        instance.serverJoinQuery = serverJoinQuery;
    }

    public static void injectPopSelector(VpnSdkImpl instance, PopSelector popSelector) {
        instance.popSelector = popSelector;
    }

    public static void injectSdkConfig(VpnSdkImpl instance, SdkConfig sdkConfig) {
        instance.sdkConfig = sdkConfig;
    }

    /**
     * The parameter is named updater, but the target field is updateAll.
     */
    public static void injectUpdateAll(VpnSdkImpl instance, UpdateAll updater) {
        instance.updateAll = updater;
    }

    /**
     * A PurchaseHandler goes into the field named vpnConnectionStore; the method name follows the
     * field, not the type.
     */
    public static void injectVpnConnectionStore(VpnSdkImpl instance, PurchaseHandler purchaseHandler) {
        instance.vpnConnectionStore = purchaseHandler;
    }

    /**
     * vpnManager is the VpnManager.
     */
    public static void injectVpnManager(VpnSdkImpl instance, VpnManager vpnManager) {
        instance.vpnManager = vpnManager;
    }
}
