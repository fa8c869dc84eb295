/*
 * Supplies the IP geo configuration by calling VpnSdkModule.provideIpGeoConfiguration through a
 * static proxy that throws if the module returns null; the factory holds only the module and
 * resolves no other dependencies.
 */
package app.di.account;

import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the IP geo configuration from VpnSdkModule with no dependencies.
 */
public final class IpGeoConfigurationFactory implements Provider<IpGeoConfiguration> {
    private final VpnSdkModule module;

    public IpGeoConfigurationFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override 
    public IpGeoConfiguration get() {
        // Each get() calls the module again; whether the same configuration comes back is up to
        // the module.
        return proxyProvideIpGeoConfiguration(module);
    }

    public static IpGeoConfigurationFactory create(VpnSdkModule module) {
        return new IpGeoConfigurationFactory(module);
    }

    public static IpGeoConfiguration proxyProvideIpGeoConfiguration(VpnSdkModule instance) {
        IpGeoConfiguration result = instance.provideIpGeoConfiguration();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
