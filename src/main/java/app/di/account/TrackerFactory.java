package app.di.account;

import app.api.GeoInfo;
import app.prefs.GeoPrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides GeoInfo from VpnSdkModule.provideGeoInfo using the geo preferences.
 */
public final class TrackerFactory implements Provider<GeoInfo> {
    private final VpnSdkModule module;

    private final Provider<GeoPrefs> delegateProvider;

    public TrackerFactory(VpnSdkModule module, Provider<GeoPrefs> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override 
    public GeoInfo get() {
        return proxyProvideTracker(module, delegateProvider.get());
    }

    public static TrackerFactory create(VpnSdkModule module, Provider<GeoPrefs> delegateProvider) {
        return new TrackerFactory(module, delegateProvider);
    }

    public static GeoInfo proxyProvideTracker(VpnSdkModule instance, GeoPrefs delegate) {
        GeoInfo result = instance.provideGeoInfo(delegate);
        // Fails fast if the module returns a null GeoInfo.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
