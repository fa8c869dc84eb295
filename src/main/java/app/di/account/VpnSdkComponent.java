/*
 * Singleton-scoped Dagger component combining five modules; its only entry point members-injects a
 * VpnSdkImpl.
 */
package app.di.account;

import app.vpn.di.AuthRequestExecutorModule;
import vpn.sdk.VpnSdkImpl;
import dagger.Component;
import javax.inject.Singleton;

/**
 * Creates a component for injecting into the application
 */
@Singleton
@Component(modules = {VpnSdkModule.class, AuthRequestExecutorModule.class, AppModule.class,
        NetworkModule.class, AccountModule.class})
public interface VpnSdkComponent {

    void inject(VpnSdkImpl vpnSdk);
}
