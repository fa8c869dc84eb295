/*
 * Builds the application's object graph with Dagger. A Builder collects the modules, the
 * constructor stores the modules needed later, and initialize() wires a chain of Provider fields,
 * some wrapped in DoubleCheck so they yield one shared instance. Objects are created along two
 * paths. The Provider fields feed the activity subcomponent's presenter providers. Private methods
 * call the module factories directly and build a new tree on each call; these serve the
 * application, worker and receiver injection. getMainComponent() returns a new
 * ActivitySubcomponentImpl each time, and its ActivityInjectorImpl sets presenters and navigators
 * on screens.
 */
package com.velvivia.consumervpn.presentation.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.receivers.VpnReceiver_MembersInjector;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.ConsumerApplicationMembersInjector;
import com.velvivia.consumervpn.presentation.VpnStateNotifier;
import com.velvivia.consumervpn.presentation.base.mvp.BaseActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.base.mvp.BaseFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.base.mvp.BasePresenterFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.di.module.AboutPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.AuthRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.LoginRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.ActivityFactory;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.di.module.ApiClientFactory;
import com.velvivia.consumervpn.presentation.di.module.AppModule;
import com.velvivia.consumervpn.presentation.di.module.AppPreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationFactory;
import com.velvivia.consumervpn.presentation.di.module.VpnAuthRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.LicensesInputLocatorFactory;
import com.velvivia.consumervpn.presentation.di.module.LicensesModule;
import com.velvivia.consumervpn.presentation.di.module.VpnServiceFactory;
import com.velvivia.consumervpn.presentation.di.module.ContextFactory;
import com.velvivia.consumervpn.presentation.di.module.CredentialsPreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.CredentialsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.DataModule;
import com.velvivia.consumervpn.presentation.di.module.EventRelayFactory;
import com.velvivia.consumervpn.presentation.di.module.FeatureNavigatorFactory;
import com.velvivia.consumervpn.presentation.di.module.HomeActivityPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.HomeFragmentPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.ServerListPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.LoginPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.NetworkModule;
import com.velvivia.consumervpn.presentation.di.module.VpnNotificationChannelFactory;
import com.velvivia.consumervpn.presentation.di.module.NotificationManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.SettingsStoreFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule;
import com.velvivia.consumervpn.presentation.di.module.CommonRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.PortRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.DefaultGsonFactory;
import com.velvivia.consumervpn.presentation.di.module.ServerRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.ServerListRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.VpnRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.SettingsPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.ConnectionRequestGsonFactory;
import com.velvivia.consumervpn.presentation.di.module.SchedulerProviderFactory;
import com.velvivia.consumervpn.presentation.di.module.SplashPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.SupportInfoFactory;
import com.velvivia.consumervpn.presentation.di.module.SupportLogRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.SupportPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.SupportReportFactory;
import com.velvivia.consumervpn.presentation.di.module.SupportRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.SupportRequestFactory;
import com.velvivia.consumervpn.presentation.di.module.SessionRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.CommonSettingsFactory;
import com.velvivia.consumervpn.presentation.di.module.VpnNotificationFactoryFactory;
import com.velvivia.consumervpn.presentation.di.module.ConnectionRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.VpnStateNotifierFactory;
import com.velvivia.consumervpn.presentation.di.module.WorkManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.WorkModule;
import com.velvivia.consumervpn.presentation.events.EventRelay;
import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.about.AboutPresenter;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.home.HomePresenter;
import com.velvivia.consumervpn.presentation.features.home.detail.HomeDetailFragment;
import com.velvivia.consumervpn.presentation.features.home.detail.HomeDetailFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.detail.HomeDetailPresenter;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragmentPresenter;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.login.LoginPresenter;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.splash.SplashPresenter;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.features.support.SupportPresenter;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.serverpicker.SettingsFragment;
import com.velvivia.consumervpn.presentation.serverpicker.ServerPickerFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.settings.list.SettingsPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import javax.inject.Provider;

import app.comment.api.CommentPoster;
import app.comment.api.TextProvider;
import app.data.repo.ConnectionRepository;
import app.data.repo.LoginRepository;
import app.data.repo.PortRepository;
import app.data.repo.ServerListRepository;
import app.data.repo.SendEmailRepository;
import app.data.repo.DiagnosticsLogProvider;
import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.server.ServerRepository;
import core.consumer.app.domain.service.vpn.VpnRepository;
import license.locator.InputLocator;
import sdk.client.core.domain.gateway.session.SessionRepository;
import vpn.sdk.VpnSdk;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Memoized in initialize(). The provider path and the direct factory methods both call get() on
  // it, so every repository built from it shares one VpnSdk.
  private Provider<VpnSdk> apiClientProvider;

  // Unscoped. The notifier and notificationHelperProvider read it, but the direct
  // notificationHelper() method asks AppModule for a NotificationManager itself.
  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<VpnNotificationChannel> notificationHelperProvider;

  private Provider<VpnNotificationFactory> vpnNotificationFactoryProvider;

  private Provider<ConnectionRepository> connectionRepositoryProvider;

  // Memoized, and every direct factory method goes through its get(), so both paths receive the
  // same Application.
  private Provider<Application> applicationProvider;

  // Both SharedPreferences providers have the same type, so consumers are told apart only by which
  // field initialize() passes them: credentials storage here, app preferences further down.
  private Provider<SharedPreferences> credentialsPreferencesProvider;

  // The two Gson providers are split the same way. The default one feeds the credentials
  // repository and common settings, while the connection-request one feeds only the common
  // repository.
  private Provider<com.google.gson.Gson> defaultGsonProvider;

  private Provider<CredentialsRepository> credentialsRepositoryProvider;

  private Provider<SharedPreferences> appPreferencesProvider;

  private Provider<com.google.gson.Gson> connectionRequestGsonProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<CommonSettings> commonSettingsProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  // Memoized, so the auth and server-list repositories share one WorkManager on both paths.
  private Provider<WorkManager> workManagerProvider;

  private Provider<VpnAuthRepository> vpnAuthRepositoryProvider;

  private Provider<ServerListRepository> serverListRepositoryProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<PortRepository> portRepositoryProvider;

  private Provider<VpnRepository> vpnRepositoryProvider;

  private Provider<VpnService> vpnServiceProvider;

  // Unscoped, so each presenter that takes it gets its own SchedulerProvider from AppModule.
  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<VpnStateNotifier> vpnStateNotifierProvider;

  private Provider<SettingsStore> settingsStoreProvider;

  // Feeds the home presenter. sessionRepository() is the direct-path counterpart that the token
  // worker uses.
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<ServerRepository> serverRepositoryProvider;

  // Memoized for the whole component, so presenters from separate activity subcomponents still
  // receive the same relay.
  private Provider<EventRelay<Event.Empty>> eventRelayProvider;

  private Provider<TextProvider> supportInfoProvider;

  private Provider<SendEmailRepository> supportRepositoryProvider;

  // The two CommentPoster bindings are told apart only by field: request here, report below. The
  // support presenter receives them in that order.
  private Provider<CommentPoster> supportRequestProvider;

  private Provider<DiagnosticsLogProvider> supportLogRepositoryProvider;

  private Provider<CommentPoster> supportReportProvider;

  // These are kept for the direct factory methods, which run after construction. WorkModule has no
  // field because only initialize() reads it.
  private final AppModule appModule;

  private final LicensesModule licensesModule;

  private final NetworkModule networkModule;

  private final DataModule dataModule;

  private final RepositoryModule repositoryModule;

  // Reached only through Builder.build(), which has filled every module by then, so initialize()
  // never receives a null module.
  private DaggerAppComponent(LicensesModule licensesModuleParam, AppModule appModuleParam,
      RepositoryModule repositoryModuleParam, NetworkModule networkModuleParam,
      DataModule dataModuleParam, WorkModule workModuleParam) {
    this.appModule = appModuleParam;
    this.licensesModule = licensesModuleParam;
    this.networkModule = networkModuleParam;
    this.dataModule = dataModuleParam;
    this.repositoryModule = repositoryModuleParam;
    initialize(licensesModuleParam, appModuleParam, repositoryModuleParam, networkModuleParam, dataModuleParam, workModuleParam);
  }

  // Each call gives a separate Builder with no modules set.
  public static Builder builder() {
    return new Builder();
  }

  // Direct path: asks DataModule for the preferences on every call instead of using
  // credentialsPreferencesProvider. Only the Application is shared.
  private SharedPreferences credentialsPreferences() {
    return CredentialsPreferencesFactory.provideCredentialsSharedPreferences(dataModule, applicationProvider.get());
  }

  // Both commonRepository() and commonSettings() call this. One vpnService() call therefore asks
  // AppModule for app preferences four times: twice through authRepository() and twice through
  // vpnRepository().
  private SharedPreferences appPreferences() {
    return AppPreferencesFactory.provide(appModule, applicationProvider.get());
  }

  // Each ServerRepository wraps its own new ServerListRepository. Only the VpnSdk and WorkManager
  // beneath it are shared.
  private ServerRepository serverRepository() {
    return ServerRepositoryFactory.provide(repositoryModule, serverListRepository());
  }

  // Builds a fresh CommonRepository, CommonSettings and PortRepository on each call. Inside
  // vpnService() the AuthRepository builds its own CommonRepository and CommonSettings as well, so
  // one VpnService holds two of each.
  private VpnRepository vpnRepository() {
    return VpnRepositoryFactory.provide(repositoryModule, commonRepository(), commonSettings(), portRepository());
  }

  // This builds an entirely new dependency tree per call: credentials, settings, preferences and
  // three repositories. Two callers therefore never share an AuthRepository, apart from the
  // memoized api client, WorkManager and Application beneath it.
  private AuthRepository authRepository() {
    return AuthRepositoryFactory.provide(repositoryModule, credentialsRepository(), commonRepository(), commonSettings(), loginRepository(), vpnAuthRepository(), serverListRepository());
  }

  // Builds its own CredentialsRepository and VpnAuthRepository, separate from the ones inside any
  // AuthRepository built alongside it.
  private SessionRepository sessionRepository() {
    return SessionRepositoryFactory.provide(repositoryModule, credentialsRepository(), vpnAuthRepository());
  }

  private VpnNotificationChannel notificationHelper() {
    // The local copy passes the same module to both factory calls. The NotificationManager comes
    // straight from the module, not from notificationManagerProvider.
    AppModule appModule = this.appModule;
    return VpnNotificationChannelFactory.provideVpnNotificationChannel(appModule, NotificationManagerFactory.provide(appModule));
  }

  private VpnNotificationFactory vpnNotificationFactory() {
    // Each factory gets a newly built notification channel, and connectionRepository() calls this
    // once per connection repository.
    return VpnNotificationFactoryFactory.provideVpnNotificationFactory(appModule, notificationHelper());
  }

  // Each call builds its own connection repository and its own AuthRepository and VpnRepository. Calling
  // this twice yields two independent object trees.
  private VpnService vpnService() {
    return VpnServiceFactory.provide(repositoryModule, connectionRepository(), authRepository(), vpnRepository());
  }

  // The order matters: each line may only use providers assigned on earlier lines. For example,
  // connectionRepositoryProvider needs apiClientProvider (line 244) and vpnNotificationFactoryProvider
  // (line 247) to be non-null already. Moving a line above one of its inputs would pass null into
  // the factory.
  private void initialize(final LicensesModule licensesModuleParam,
      final AppModule appModuleParam, final RepositoryModule repositoryModuleParam,
      final NetworkModule networkModuleParam, final DataModule dataModuleParam,
      final WorkModule workModuleParam) {
    // DoubleCheck caches the first value it builds and returns that value on later get() calls,
    // using a lock so concurrent callers see one instance.
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModuleParam));
    this.notificationManagerProvider = NotificationManagerFactory.create(appModuleParam);
    this.notificationHelperProvider = VpnNotificationChannelFactory.create(appModuleParam, notificationManagerProvider);
    this.vpnNotificationFactoryProvider = VpnNotificationFactoryFactory.create(appModuleParam, notificationHelperProvider);
    this.connectionRepositoryProvider = ConnectionRepositoryFactory.create(networkModuleParam, apiClientProvider, vpnNotificationFactoryProvider);
    // This can sit below the notification and connection providers because none of them needs the
    // Application. Every later line that does need it reads it from here.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
    this.credentialsPreferencesProvider = CredentialsPreferencesFactory.create(dataModuleParam, applicationProvider);
    this.defaultGsonProvider = DefaultGsonFactory.create(dataModuleParam);
    this.credentialsRepositoryProvider = CredentialsRepositoryFactory.create(dataModuleParam, applicationProvider, credentialsPreferencesProvider, defaultGsonProvider);
    this.appPreferencesProvider = AppPreferencesFactory.create(appModuleParam, applicationProvider);
    this.connectionRequestGsonProvider = ConnectionRequestGsonFactory.create(dataModuleParam);
    // This is the only line that uses connectionRequestGsonProvider.
    this.commonRepositoryProvider = CommonRepositoryFactory.create(dataModuleParam, applicationProvider, appPreferencesProvider, connectionRequestGsonProvider);
    // This reuses defaultGsonProvider, the same one given to the credentials repository. It does
    // not use the separate connection-request Gson.
    this.commonSettingsProvider = CommonSettingsFactory.create(dataModuleParam, applicationProvider, appPreferencesProvider, defaultGsonProvider);
    this.loginRepositoryProvider = LoginRepositoryFactory.create(networkModuleParam, apiClientProvider);
    // Memoized and built from applicationProvider, so it must stay below that line. The two
    // repositories after it take it as input.
    this.workManagerProvider = DoubleCheck.provider(WorkManagerFactory.create(appModuleParam, applicationProvider));
    this.vpnAuthRepositoryProvider = VpnAuthRepositoryFactory.create(networkModuleParam, apiClientProvider, workManagerProvider);
    this.serverListRepositoryProvider = ServerListRepositoryFactory.create(networkModuleParam, apiClientProvider, workManagerProvider);
    // This is unscoped, so every consumer that calls get(), such as each presenter factory,
    // receives its own AuthRepository.
    this.authRepositoryProvider = AuthRepositoryFactory.create(repositoryModuleParam, credentialsRepositoryProvider, commonRepositoryProvider, commonSettingsProvider, loginRepositoryProvider, vpnAuthRepositoryProvider, serverListRepositoryProvider);
    this.portRepositoryProvider = PortRepositoryFactory.create(networkModuleParam, apiClientProvider);
    // CommonRepository, CommonSettings and PortRepository are all unscoped, so each get() here
    // builds three new inputs.
    this.vpnRepositoryProvider = VpnRepositoryFactory.create(repositoryModuleParam, commonRepositoryProvider, commonSettingsProvider, portRepositoryProvider);
    // Each get() on this provider runs three unscoped providers, building a connection repository,
    // an AuthRepository and a VpnRepository, each with its own subtree.
    this.vpnServiceProvider = VpnServiceFactory.create(repositoryModuleParam, connectionRepositoryProvider, authRepositoryProvider, vpnRepositoryProvider);
    this.schedulerProviderProvider = SchedulerProviderFactory.create(appModuleParam);
    // VpnStateNotifier is memoized, so the application and anything else injected from this
    // component share one notifier. Its VpnService is resolved through an unscoped
    // provider when the notifier is first created.
    this.vpnStateNotifierProvider = DoubleCheck.provider(VpnStateNotifierFactory.create(appModuleParam, vpnServiceProvider, schedulerProviderProvider, notificationManagerProvider, notificationHelperProvider, vpnNotificationFactoryProvider));
    // Unscoped: the splash and home presenters each receive their own SettingsStore, built from
    // the shared Application and a new app-preferences lookup.
    this.settingsStoreProvider = SettingsStoreFactory.create(appModuleParam, applicationProvider, appPreferencesProvider);
    this.sessionRepositoryProvider = SessionRepositoryFactory.create(repositoryModuleParam, credentialsRepositoryProvider, vpnAuthRepositoryProvider);
    // Unscoped, so the home presenter and the server list presenter each get a separate
    // ServerRepository.
    this.serverRepositoryProvider = ServerRepositoryFactory.create(repositoryModuleParam, serverListRepositoryProvider);
    this.eventRelayProvider = DoubleCheck.provider(EventRelayFactory.create(appModuleParam));
    this.supportInfoProvider = SupportInfoFactory.create(appModuleParam);
    this.supportRepositoryProvider = SupportRepositoryFactory.create(networkModuleParam, applicationProvider);
    // Only this line and the report provider below read WorkModule. Neither provider is memoized,
    // so each poster gets its own TextProvider and SendEmailRepository.
    this.supportRequestProvider = SupportRequestFactory.create(workModuleParam, supportInfoProvider, applicationProvider, supportRepositoryProvider, commonSettingsProvider, credentialsRepositoryProvider);
    this.supportLogRepositoryProvider = SupportLogRepositoryFactory.create(networkModuleParam, applicationProvider);
    // Takes the same inputs as the request poster plus the diagnostics log provider, but with the
    // application ahead of the text provider.
    this.supportReportProvider = SupportReportFactory.create(workModuleParam, applicationProvider, supportInfoProvider, supportRepositoryProvider, supportLogRepositoryProvider, commonSettingsProvider, credentialsRepositoryProvider);
  }

  // The licences list source and the notifier are injected into the application. The notifier is
  // the single memoized instance, while the licences list source is built fresh on each call.
  private ConsumerApplication injectConsumerApplication(ConsumerApplication instance) {
    ConsumerApplicationMembersInjector.injectLicensesInputLocator(instance, licensesInputLocator());
    ConsumerApplicationMembersInjector.injectVpnStateNotifier(instance, vpnStateNotifierProvider.get());
    return instance;
  }

  // The worker receives a newly built ServerRepository each time it is injected.
  private ServersRefreshWorker injectServersRefreshWorker(ServersRefreshWorker instance) {
    ServersRefreshWorker_MembersInjector.injectServerRepository(instance, serverRepository());
    return instance;
  }

  // These three interactors are built independently. The VpnService holds its own
  // AuthRepository, which is not the one injected on the line before.
  private TokenRefreshWorker injectTokenRefreshWorker(TokenRefreshWorker instance) {
    // After these three calls the worker holds two AuthRepository objects. It also holds three
    // CredentialsRepository and three VpnAuthRepository objects: one each from authRepository(),
    // sessionRepository() and the AuthRepository inside vpnService().
    TokenRefreshWorker_MembersInjector.injectAuthRepository(instance, authRepository());
    TokenRefreshWorker_MembersInjector.injectSessionRepository(instance, sessionRepository());
    TokenRefreshWorker_MembersInjector.injectVpnService(instance, vpnService());
    return instance;
  }

  // Each receiver injection builds a new VpnService tree.
  private VpnReceiver injectVpnReceiver(VpnReceiver instance) {
    VpnReceiver_MembersInjector.injectService(instance, vpnService());
    return instance;
  }

  // The connection-request Gson is obtained straight from the module on each call, not through
  // connectionRequestGsonProvider.
  private CommonRepository commonRepository() {
    return CommonRepositoryFactory.provideCommonRepository(dataModule, applicationProvider.get(), appPreferences(), ConnectionRequestGsonFactory.provideConnectionRequestGson(dataModule));
  }

  private CredentialsRepository credentialsRepository() {
    // Asks DataModule for the default Gson directly rather than going through defaultGsonProvider.
    return CredentialsRepositoryFactory.provideCredentialsRepository(dataModule, applicationProvider.get(), credentialsPreferences(), DefaultGsonFactory.provide(dataModule));
  }

  private LoginRepository loginRepository() {
    // Each call wraps the shared VpnSdk in a new LoginRepository.
    return LoginRepositoryFactory.provide(networkModule, apiClientProvider.get());
  }

  private VpnAuthRepository vpnAuthRepository() {
    // This method and serverListRepository() both pass the memoized VpnSdk and WorkManager, so
    // only the repository object itself is new.
    return VpnAuthRepositoryFactory.provide(networkModule, apiClientProvider.get(), workManagerProvider.get());
  }

  private ServerListRepository serverListRepository() {
    return ServerListRepositoryFactory.provide(networkModule, apiClientProvider.get(), workManagerProvider.get());
  }

  private PortRepository portRepository() {
    return PortRepositoryFactory.provide(networkModule, apiClientProvider.get());
  }

  private ConnectionRepository connectionRepository() {
    // Each call builds a new VpnNotificationFactory and, beneath it, a new notification channel.
    return ConnectionRepositoryFactory.provide(networkModule, apiClientProvider.get(), vpnNotificationFactory());
  }

  // The same default Gson is given to the credentials repository, which matches the wiring of
  // commonSettingsProvider in initialize().
  private CommonSettings commonSettings() {
    return CommonSettingsFactory.provide(dataModule, applicationProvider.get(), appPreferences(), DefaultGsonFactory.provide(dataModule));
  }

  // The licences list source is built from the module's context on every call. Nothing caches it.
  private InputLocator licensesInputLocator() {
    return LicensesInputLocatorFactory.provide(licensesModule, ContextFactory.provide(appModule));
  }

  @Override
  public ActivitySubcomponent getMainComponent() {
    // Returns a new subcomponent each time, and presenters are memoized per subcomponent, so two
    // calls give two sets of presenters. To share a presenter, screens must be injected through
    // the same returned object.
    return new ActivitySubcomponentImpl();
  }

  // The caller creates the application and passes it in, and its members are set in place. The
  // worker and receiver overloads below work the same way.
  @Override
  public void injectApplication(ConsumerApplication application) {
    injectConsumerApplication(application);
  }

  @Override
  public void inject(ServersRefreshWorker worker) {
    injectServersRefreshWorker(worker);
  }

  @Override
  public void inject(VpnReceiver receiver) {
    injectVpnReceiver(receiver);
  }

  @Override
  public void inject(TokenRefreshWorker worker) {
    injectTokenRefreshWorker(worker);
  }

  // An inner class, so its initialize() can read the outer component's provider fields. The outer
  // constructor sets all of them, and it must finish before getMainComponent() can be called.
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

    /**
     * Typed as ServersView but filled by ServerListPresenterFactory. HomeDetailFragment receives
     * it as its presenter.
     */
    private Provider<ServersView> homeDetailPresenterProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private Provider<AboutPresenter> aboutPresenterProvider;

    private Provider<SupportPresenter> supportPresenterProvider;

    /**
     * Created once per subcomponent rather than supplied through the Builder.
     */
    private final PresenterModule presenterModule = new PresenterModule();

    private ActivitySubcomponentImpl() {
      initialize();
    }

    private void initialize() {
      // DoubleCheck memoizes the presenter itself, so the AuthRepository and SettingsStore it
      // receives on its first get() stay fixed for the life of this subcomponent.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(presenterModule, DaggerAppComponent.this.schedulerProviderProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.settingsStoreProvider));
      this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(presenterModule, DaggerAppComponent.this.schedulerProviderProvider, DaggerAppComponent.this.authRepositoryProvider));
      // The memoized eventRelayProvider gives this presenter, the home fragment presenter and the
      // server list presenter the same relay. The unscoped repositories they share by type are
      // separate objects, for example four VpnRepository instances across the four presenters that
      // take one.
      this.homePresenterProvider = DoubleCheck.provider(HomeActivityPresenterFactory.create(presenterModule, DaggerAppComponent.this.schedulerProviderProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.sessionRepositoryProvider, DaggerAppComponent.this.serverRepositoryProvider, DaggerAppComponent.this.vpnRepositoryProvider, DaggerAppComponent.this.eventRelayProvider, DaggerAppComponent.this.settingsStoreProvider));
      // This presenter, the server list presenter and the settings presenter each draw from
      // vpnServiceProvider. One subcomponent therefore holds three separate VpnService trees,
      // besides the one inside the notifier.
      this.homeFragmentPresenterProvider = DoubleCheck.provider(HomeFragmentPresenterFactory.create(presenterModule, DaggerAppComponent.this.vpnServiceProvider, DaggerAppComponent.this.schedulerProviderProvider, DaggerAppComponent.this.vpnRepositoryProvider, DaggerAppComponent.this.eventRelayProvider));
      this.homeDetailPresenterProvider = DoubleCheck.provider(ServerListPresenterFactory.create(presenterModule, DaggerAppComponent.this.serverRepositoryProvider, DaggerAppComponent.this.vpnRepositoryProvider, DaggerAppComponent.this.vpnServiceProvider, DaggerAppComponent.this.eventRelayProvider, DaggerAppComponent.this.schedulerProviderProvider));
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenterFactory.create(presenterModule, DaggerAppComponent.this.vpnRepositoryProvider, DaggerAppComponent.this.vpnServiceProvider, DaggerAppComponent.this.authRepositoryProvider, DaggerAppComponent.this.schedulerProviderProvider));
      this.aboutPresenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(presenterModule));
      // Receives the memoized Application plus the request and report posters, in that order.
      this.supportPresenterProvider = DoubleCheck.provider(SupportPresenterFactory.create(presenterModule, DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.schedulerProviderProvider, DaggerAppComponent.this.supportRequestProvider, DaggerAppComponent.this.supportReportProvider));
    }

    @Override
    public ActivityInjector createInjector(ActivityModule activityModule) {
      // A null module fails here with a NullPointerException before any injector exists, so
      // navigator() never sees null.
      Preconditions.checkNotNull(activityModule);
      // Each call yields a new injector bound to its module. Injectors from the same subcomponent
      // share its memoized presenters.
      return new ActivityInjectorImpl(activityModule);
    }

    private final class ActivityInjectorImpl implements ActivityInjector {
      private final ActivityModule activityModule;

      private ActivityInjectorImpl(ActivityModule activityModuleParam) {
        this.activityModule = activityModuleParam;
      }

      /**
       * Not cached: each call builds a FeatureNavigator from a new ActivityFactory result. Every
       * injected screen gets its own navigator, even two fragments injected through one injector.
       * The local copy passes the same module to both factory calls.
       */
      private FeatureNavigator navigator() {
        ActivityModule activityModule = this.activityModule;
        return FeatureNavigatorFactory.provide(activityModule, ActivityFactory.provide(activityModule));
      }

      private AboutActivity injectAboutActivity(AboutActivity instance) {
        // The presenter comes from the subcomponent's memoized provider, so injecting another
        // AboutActivity through any injector of this subcomponent hands over the same presenter.
        BaseActivity_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.aboutPresenterProvider.get());
        AboutActivity_MembersInjector.injectNavigator(instance, navigator());
        return instance;
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // HomeFragment and HomeDetailFragment use BaseFragment's presenter setter, unlike
        // SettingsFragment further down.
        BaseFragment_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.homeFragmentPresenterProvider.get());
        HomeFragment_MembersInjector.injectNavigator(instance, navigator());
        return instance;
      }

      /**
       * Only the presenter is set; this screen gets no navigator here.
       */
      private ContactSupportActivity injectContactSupportActivity(ContactSupportActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.supportPresenterProvider.get());
        return instance;
      }

      private HomeActivity injectHomeActivity(HomeActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.homePresenterProvider.get());
        return instance;
      }

      private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.loginPresenterProvider.get());
        LoginActivity_MembersInjector.injectNavigator(instance, navigator());
        return instance;
      }

      private HomeDetailFragment injectHomeDetailFragment(HomeDetailFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.homeDetailPresenterProvider.get());
        HomeDetailFragment_MembersInjector.injectNavigator(instance, navigator());
        return instance;
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // Uses the BasePresenterFragment and ServerPickerFragment member injectors instead of the
        // BaseFragment and per-screen ones the other fragments use.
        BasePresenterFragment_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.settingsPresenterProvider.get());
        ServerPickerFragment_MembersInjector.injectFeatureNavigator(instance, navigator());
        return instance;
      }

      private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, ActivitySubcomponentImpl.this.splashPresenterProvider.get());
        SplashActivity_MembersInjector.injectNavigator(instance, navigator());
        return instance;
      }

      @Override
      public void inject(HomeFragment connectionDetailsView) {
        // Each public inject() only forwards to its private helper and discards the returned
        // instance. Injecting the same object twice keeps the memoized presenter but replaces its
        // navigator with a new one.
        injectHomeFragment(connectionDetailsView);
      }

      @Override
      public void inject(ContactSupportActivity contactSupportActivity) {
        injectContactSupportActivity(contactSupportActivity);
      }

      @Override
      public void inject(HomeDetailFragment connectionListView) {
        injectHomeDetailFragment(connectionListView);
      }

      @Override
      public void inject(SplashActivity splashView) {
        injectSplashActivity(splashView);
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      @Override
      public void inject(LoginActivity loginView) {
        injectLoginActivity(loginView);
      }

      @Override
      public void inject(AboutActivity aboutView) {
        injectAboutActivity(aboutView);
      }

      @Override
      public void inject(HomeActivity homeView) {
        injectHomeActivity(homeView);
      }
    }
  }

  // Only appModule has a setter, so the other five module fields are still null when build() runs,
  // and build() creates each of them.
  public static final class Builder {
    private LicensesModule licensesModule;

    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private NetworkModule networkModule;

    private DataModule dataModule;

    private WorkModule workModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with a NullPointerException, rather than later in build().
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    // Only the app module has to be supplied; the other modules are created on demand.
    public AppComponent build() {
      // The licences module is defaulted before the app-module check. A missing app module still
      // makes build() throw, after this default has been set.
      if (licensesModule == null) {
        this.licensesModule = new LicensesModule();
      }
      // Throws IllegalStateException if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (workModule == null) {
        this.workModule = new WorkModule();
      }
      // Calling build() twice on one Builder reuses the same module objects, because the defaults
      // stay assigned. It still yields two components whose memoized providers share no instances.
      return new DaggerAppComponent(licensesModule, appModule, repositoryModule, networkModule, dataModule, workModule);
    }
  }
}
