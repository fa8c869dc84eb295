/*
 * Injection provider that creates a VpnConnector from four providers for the protocol query,
 * device info, WireGuard API and auth info. create builds the factory from providers, newInstance
 * builds a connector from values already resolved, and get resolves every provider and delegates
 * to newInstance.
 */
package app.vpn.config;

import javax.inject.Provider;

import app.api.service.WireGuardApi;
import app.api.AuthInfo;
import app.api.DeviceInfo;
import app.search.query.ProtocolQuery;

public final class VpnConnectorFactory implements Provider {
    private final Provider<ProtocolQuery> protocolsProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<WireGuardApi> wireGuardEndpointProvider;
    private final Provider<AuthInfo> authInfoProvider;
    
    public VpnConnectorFactory(final Provider<ProtocolQuery> protocolsProvider, final Provider<DeviceInfo> deviceInfoProvider, final Provider<WireGuardApi> wireGuardEndpointProvider, final Provider<AuthInfo> authInfoProvider) {
        this.protocolsProvider = protocolsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.wireGuardEndpointProvider = wireGuardEndpointProvider;
        this.authInfoProvider = authInfoProvider;
    }
    
    public static VpnConnectorFactory create(final Provider<ProtocolQuery> protocolsProvider, final Provider<DeviceInfo> deviceInfoProvider, final Provider<WireGuardApi> wireGuardEndpointProvider, final Provider<AuthInfo> authInfoProvider) {
        return new VpnConnectorFactory(protocolsProvider, deviceInfoProvider, wireGuardEndpointProvider, authInfoProvider);
    }
    
    public static VpnConnector newInstance(final ProtocolQuery protocolQuery, final DeviceInfo deviceInfo, final WireGuardApi wireGuardApi, final AuthInfo authInfo) {
        return new VpnConnector(protocolQuery, deviceInfo, wireGuardApi, authInfo);
    }
    
    @Override
    public VpnConnector get() {
        // Every get resolves all four providers and returns a separate connector. A provider that
        // yields null makes the VpnConnector constructor fail its non-null check.
        return newInstance(this.protocolsProvider.get(), this.deviceInfoProvider.get(), this.wireGuardEndpointProvider.get(), this.authInfoProvider.get());
    }
}
