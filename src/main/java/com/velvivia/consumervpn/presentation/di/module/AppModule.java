/*
 * Builds the application-wide objects from the ConsumerApplication given to the constructor: a VPN
 * SDK configured from string resources, the notification channel and factory, a private
 * preferences file and the SettingsStore over it, WorkManager, schedulers, the VPN state notifier,
 * an event relay and a TextProvider. Providers feed one another through their parameters: the
 * NotificationManager goes into the channel, the channel into the notification factory, and all
 * three into VpnStateNotifier. Methods that call new build a fresh object on every call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.work.WorkManager;

import com.velvivia.consumervpn.presentation.VpnStateNotifier;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import javax.inject.Named;

import app.comment.api.TextProvider;
import app.support.SupportInfo;
import core.consumer.app.domain.service.connection.VpnService;
import dagger.Module;
import dagger.Provides;
import org.vpn.surf.R;
import vpn.sdk.VpnSdk;
import vpn.sdk.VpnSdkImpl;
import vpn.sdk.config.SdkConfig;

/**
 * App-wide bindings built from the application: the VPN SDK, notifications, preferences,
 * WorkManager, schedulers, the VPN state notifier, the event relay and the support info.
 */
@Module
public final class AppModule {
    /**
     * Serves as the Application, as the Context and as the source of every resource string read
     * here.
     */
    private final ConsumerApplication application;

    public AppModule(ConsumerApplication application) {
        this.application = application;
    }

    /**
     * Creates the SDK with the SdkConfig of the app's settings (res/values/config.xml).
     */
    @Provides
    public final VpnSdk provideApiClient() {
        Resources resources = application.getResources();
        // The three constructor arguments are the account name, API key and auth suffix, in that
        // order; the API host and IP-geolocation URL are then set on top of the builder's
        // defaults.
        SdkConfig defaults = new SdkConfig.Builder(resources.getString(R.string.sdk_account_name),
                resources.getString(R.string.sdk_api_key), resources.getString(R.string.sdk_auth_suffix))
                .apiHost(resources.getString(R.string.api_base_url))
                .ipGeoUrl(resources.getString(R.string.ip_geo_url))
                .build();
        // The builder has no setter for the WireGuard endpoint: the rest is taken from its defaults.
        SdkConfig config = new SdkConfig(defaults.getAccountName(), defaults.getApiKey(),
                defaults.getAuthSuffix(), defaults.getClient(), defaults.getApiHost(),
                defaults.getApiHostMirrorConfiguration(), defaults.getUrl(),
                defaults.getApiLoginEndpoint(), defaults.getApiTokenRefreshEndpoint(),
                defaults.getApiProtocolListEndpoint(), defaults.getApiServerListEndpoint(),
                defaults.getApiLimitsEndpoint(), resources.getString(R.string.wireguard_base_url),
                defaults.getApiWireGuardMirrorsConfiguration(), defaults.getLogTag(),
                defaults.getLocale(), defaults.getAccountCreationConfiguration(), defaults.getVersion());
        // The SDK is created against the application and the merged config, which differs from the
        // builder's result only in the WireGuard base URL.
        return VpnSdkImpl.Factory.create(application, config);
    }

    /**
     * Delegates to provideApiClient, so every call reads the resources again and calls
     * VpnSdkImpl.Factory.create again.
     */
    @Provides
    public final VpnSdk provideVpnSdk() {
        return provideApiClient();
    }

    @Provides
    public final Application provideApplication() {
        return application;
    }

    @Provides
    public final Context provideContext() {
        return application;
    }

    /**
     * getSystemService returns Object, hence the cast to NotificationManager.
     */
    @Provides
    public final NotificationManager provideNotificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The channel gets its user-visible title from a string resource, along with the
     * NotificationManager from the provider above.
     */
    @Provides
    public final VpnNotificationChannel provideVpnNotificationChannel(NotificationManager notificationManager) {
        return new VpnNotificationChannel(application.getString(R.string.notification_vpn_channel_title),
                notificationManager);
    }

    @Provides
    public final VpnNotificationFactory provideVpnNotificationFactory(VpnNotificationChannel notificationHelper) {
        return new VpnNotificationFactory(application, notificationHelper);
    }

    /**
     * The file is named like the credentials one: the package name and a fixed suffix.
     */
    @Provides
    @Named("COMMON_SHARED_PREFERENCES")
    public final SharedPreferences provideAppPreferences(Application application) {
        // The Application parameter comes from provideApplication, so it is the field's object.
        // Example: for package a.b the file is a.bCOMMON_SHARED_PREFERENCES, with no separator;
        // Android returns the same SharedPreferences object for a given name within one process.
        return application.getSharedPreferences(
                application.getPackageName() + "COMMON_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * WorkManager is initialised by the application (ConsumerApplication is its Configuration.Provider).
     */
    @Provides
    public final WorkManager provideWorkManager(Application application) {
        // Returns the process-wide WorkManager rather than creating one.
        return WorkManager.getInstance(application);
    }

    @Provides
    public final SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }

    @Provides
    public final SettingsStore provideSettingsStore(Application application,
            @Named("COMMON_SHARED_PREFERENCES") SharedPreferences preferences) {
        // Built over the COMMON_SHARED_PREFERENCES file from provideAppPreferences, not the
        // default preferences.
        return new SettingsStore(application, preferences);
    }

    @Provides
    public final VpnStateNotifier provideVpnStateNotifier(VpnService vpnService,
            SchedulerProvider schedulerProvider, NotificationManager notificationManager,
            VpnNotificationChannel notificationHelper, VpnNotificationFactory notificationFactory) {
        // The notifier gets the channel and the notification factory together, and that factory
        // was itself built with the channel.
        return new VpnStateNotifier(vpnService, schedulerProvider, notificationManager,
                notificationHelper, notificationFactory);
    }

    @Provides
    public final EventRelay<Event.Empty> provideEventRelay() {
        // Each call builds a new relay, so two presenters exchange events only if both are handed
        // the same instance.
        return new EventRelay<>();
    }

    @Provides
    public final TextProvider provideSupportInfo() {
        // SupportInfo is exposed only as TextProvider; an injection point asking for SupportInfo
        // itself finds no binding here.
        return new SupportInfo(application);
    }
}
