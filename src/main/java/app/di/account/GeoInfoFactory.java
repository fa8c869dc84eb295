/*
 * Supplies GeoInfo. get() resolves GeoPrefs from its provider and forwards it, with the held
 * VpnSdkModule, to the static proxy, which invokes provideGeoInfo and rejects a null result;
 * create() is a static wrapper around the constructor.
 */
package app.di.account;

import app.api.GeoInfo;
import app.prefs.GeoPrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides GeoInfo from VpnSdkModule.provideGeoInfo using the geo preferences.
 */
public final class GeoInfoFactory implements Provider<GeoInfo> {
    private final VpnSdkModule module;

    private final Provider<GeoPrefs> delegateProvider;

    public GeoInfoFactory(VpnSdkModule module, Provider<GeoPrefs> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public GeoInfo get() {
        // Nothing is cached here: every call fetches GeoPrefs and asks the module again.
        return proxyProvideGeoInfo(module, delegateProvider.get());
    }

    public static GeoInfoFactory create(VpnSdkModule module, Provider<GeoPrefs> delegateProvider) {
        return new GeoInfoFactory(module, delegateProvider);
    }

    public static GeoInfo proxyProvideGeoInfo(VpnSdkModule instance, GeoPrefs delegate) {
        GeoInfo result = instance.provideGeoInfo(delegate);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
