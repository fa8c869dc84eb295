package app.di.account;

import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the IP geo configuration from VpnSdkModule with no dependencies.
 */
public final class IpGeoFactory implements Provider<IpGeoConfiguration> {
    private final VpnSdkModule module;

    public IpGeoFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override 
    public IpGeoConfiguration get() {
        return proxyProvideIpGeo(module);
    }

    public static IpGeoFactory create(VpnSdkModule module) {
        return new IpGeoFactory(module);
    }

    public static IpGeoConfiguration proxyProvideIpGeo(VpnSdkModule instance) {
        IpGeoConfiguration result = instance.provideIpGeo();
        // Fails fast if the module returns a null configuration.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
