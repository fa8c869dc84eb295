/*
 * Assembles the VPN SDK object graph and fills the members of a VpnSdkImpl. Builder.build requires
 * a VpnSdkModule and creates the other four modules itself. The constructor then runs initialize,
 * which wires the Provider fields; ten of them are wrapped in DoubleCheck.provider and so hold one
 * instance for the component's lifetime. inject takes four values from those scoped providers and
 * builds the rest through private helper methods that create new objects on every call and often
 * call module methods directly. The single database, SharedPreferences, OkHttpClient, ApiService
 * and SdkConfig instances are the state the freshly built objects share.
 */
package app.di.account;

import android.content.Context;
import android.content.SharedPreferences;

import app.database.DatabaseProvider;
import app.database.MigrationRunner;
import app.database.SchemaInfo;
import app.http.InterceptedFetcher;
import app.http.ConfigurationSource;
import app.http.ConfigurationSourceFactory;
import app.http.HttpCaller;
import app.http.HttpCallerFactory;
import app.http.NetworkFetcher;
import app.http.NetworkFetcherFactory;
import app.http.RequestInterceptor;
import app.http.ResponseBodyMapper;
import app.network.NetworkStateProvider;
import app.api.ApiService;
import app.api.AuthInfo;
import app.core.vpn.service.request.AuthRequestExecutorFunction;
import app.prefs.AuthStore;
import app.api.DeviceInfo;
import app.api.GeoInfo;
import app.vpn.servers.ProtocolListClient;
import app.vpn.servers.ServerListClient;
import app.account.error.LoginErrorFunctionFactory;
import app.sdk.vpn.api.client.error.ProtocolErrorFunction;
import app.sdk.vpn.api.client.error.ServerErrorFunction;
import app.account.login.AccountInfoUpdater;
import app.account.login.AccountInfoUpdaterFactory;
import app.account.login.LoginApiCaller;
import app.account.login.LoginApiCallerFactory;
import app.account.login.LoginInteractor;
import app.account.login.LoginInteractorFactory;
import app.account.login.LoginRequestManager;
import app.account.login.LoginRequestManagerFactory;
import app.vpn.update.ApiSeedFunction;
import app.vpn.update.ApiUpdateFunction;
import app.vpn.update.DiskSeedFunction;
import app.core.vpn.common.db.function.LanguageFunction;
import app.vpn.update.ProtocolUpdateFunction;
import app.vpn.update.ServerToJoinMapper;
import app.vpn.update.ServerToJoinMapperFactory;
import app.vpn.update.ServerUpdateFunction;
import app.vpn.update.UpdateAllFunction;
import app.search.query.PopJoinQuery;
import app.search.query.PopJoinQueryFactory;
import app.search.query.ServerJoinQuery;
import app.search.query.ServerJoinQueryFactory;
import app.search.query.ProtocolQuery;
import app.search.query.ProtocolQueryFactory;
import app.core.vpn.common.db.store.CapacityStore;
import app.core.vpn.common.db.store.CapacityStoreFactory;
import app.core.vpn.common.db.store.ProtocolStore;
import app.core.vpn.common.db.store.ProtocolStoreFactory;
import app.core.vpn.common.db.store.StoreRegistry;
import app.core.vpn.common.db.store.ServerStore;
import app.core.vpn.common.db.store.ServerStoreFactory;
import app.usecase.update.UpdateAll;
import app.core.vpn.common.db.store.PopStore;
import app.core.vpn.common.db.store.PopStoreFactory;
import app.search.update.ServerUpdater;
import app.search.update.ServerUpdaterFactory;
import app.search.update.CapacityUpdater;
import app.search.update.CapacityUpdaterFactory;
import app.search.update.ProtocolUpdater;
import app.search.update.ProtocolUpdaterFactory;
import app.search.update.PopUpdater;
import app.search.update.PopUpdaterFactory;
import app.vpn.di.AuthRequestExecutorModule;
import app.vpn.di.AuthRequestExecutorModule_ProvideFactory;
import app.cache.dao.PopDao;
import app.cache.dao.PopDaoFactory;
import app.cache.dao.CapacityDaoFactory;
import app.cache.dao.PopJoinDao;
import app.cache.dao.PopJoinDaoFactory;
import app.cache.dao.ProtocolDao;
import app.cache.dao.ProtocolDaoFactory;
import app.cache.dao.ServerDao;
import app.cache.dao.ServerDaoFactory;
import app.cache.dao.ServerListDao;
import app.cache.dao.ServerListDaoFactory;
import app.pop.select.PopDistanceMapper;
import app.pop.select.PopSelector;
import app.vpn.ServerRepository;
import app.vpn.ServerRepositoryFactory;
import app.vpn.VpnManager;
import app.vpn.VpnManagerFactory;
import app.vpn.config.GeoInfoUpdater;
import app.vpn.config.GeoInfoUpdaterFactory;
import app.vpn.config.VpnConnector;
import app.vpn.config.VpnConnectorFactory;
import app.api.service.WireGuardApi;
import vpn.sdk.VpnSdkImpl;
import vpn.sdk.SdkMembersInjector;
import app.core.vpn.sdk.account.creation.data.remote.AccountCreationDataSource;
import app.account.contract.DeviceInfoRepository;
import app.core.vpn.sdk.account.creation.domain.gateway.ExternalAccountCreationGateway;
import app.account.usecase.AccountCreationUseCase;
import vpn.sdk.config.SdkConfig;
import app.prefs.AuthStoreFactory;
import app.api.ConnectionMonitor;
import app.prefs.AccountPrefs;
import app.prefs.AccountPrefsFactory;
import app.prefs.GeoPrefs;
import app.prefs.GeoPrefsFactory;
import app.prefs.LanguagePrefs;
import app.prefs.LanguagePrefsFactory;
import app.purchase.api.PurchaseApi;
import app.gateway.api.ExternalPurchaseGateway;
import app.gateway.impl.PurchaseHandler;
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor;
import com.cyvano.vpn.http.api.ipgeo.IpGeoInteractorFactory;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdater;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdaterFactory;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerVpnSdkComponent implements VpnSdkComponent {
    private Provider<ServerListDao> serverListDaoProvider;
    private Provider<ServerJoinQuery> serverJoinQueryProvider;
    private Provider<ServerUpdater> serverUpdaterProvider;
    private Provider<ServerStore> serverStoreProvider;
    private Provider<ServerRepository> serverRepositoryProvider;
    private Provider<ProtocolQuery> protocolQueryProvider;
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<WireGuardApi> wireGuardApiProvider;
    private Provider<VpnConnector> vpnConnectorProvider;
    private Provider<PopJoinDao> popJoinDaoProvider;
    private Provider<PopJoinQuery> popJoinQueryProvider;
    private Provider<ServerToJoinMapper> serverToJoinMapperProvider;
    private Provider<GeoPrefs> geoPrefsProvider;
    private Provider<GeoInfo> geoInfoProvider;
    private Provider<IpGeoConfiguration> ipGeoConfigurationProvider;
    private Provider<ConfigurationSource<IpGeoConfiguration>> ipGeoConfigurationSourceProvider;
    private Provider<IpGeoUpdater> ipGeoUpdaterProvider;
    private Provider<IpGeoInteractor> ipGeoInteractorProvider;
    private Provider<GeoInfoUpdater> geoInfoUpdaterProvider;
    private Provider<VpnManager> vpnManagerProvider;
    private Provider<PopUpdater> popUpdaterProvider;
    private Provider<PopStore> popStoreProvider;
    private Provider<ProtocolUpdater> protocolUpdaterProvider;
    private Provider<ProtocolStore> protocolStoreProvider;
    private Provider<CapacityUpdater> capacityUpdaterProvider;
    private Provider<CapacityStore> capacityStoreProvider;
    private Provider<ApiService> apiConfigurationProvider;
    private Provider<ConfigurationSource<ApiService>> apiConfigurationSourceProvider;
    /**
     * Scoped in initialize, so every prefs, store and repository object built here reads this same
     * SharedPreferences instance, whether it was built through a provider or a helper.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<LanguagePrefs> languagePrefsProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<LoginRequestManager> loginRequestManagerProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Context> contextProvider;
    private Provider<NetworkStateProvider> networkStateProvider;
    private Provider<HttpCaller> httpCallerProvider;
    private Provider<ResponseBodyMapper> responseBodyMapperProvider;
    private Provider<NetworkFetcher<ResponseError>> networkFetcherProvider;
    private Provider<LoginApiCaller> loginApiCallerProvider;
    private Provider<AuthStore> authStoreProvider;
    private Provider<AuthInfo> authInfoProvider;
    private Provider<AccountPrefs> accountPrefsProvider;
    private Provider<ConnectionMonitor> connectionMonitorProvider;
    private Provider<AccountInfoUpdater> accountInfoUpdaterProvider;
    private Provider<LoginInteractor> loginInteractorProvider;
    private Provider<SchemaInfo> schemaInfoProvider;
    private Provider<MigrationRunner> migrationRunnerProvider;
    /**
     * Scoped. Every query, store, updater and UpdateAll takes the same database from here, and the
     * database is created on the first get.
     */
    private Provider<DatabaseProvider> databaseProvider;
    /**
     * Kept because helpers such as networkState, the fetchers and accountCreationUseCase call
     * module methods directly instead of going through the Provider fields.
     */
    private final VpnSdkModule sdkModule;
    private final AuthRequestExecutorModule authRequestExecutorModule;
    private final AppModule appModule;
    private final AccountModule accountModule;

    /**
     * Only sdkModule, authRequestExecutorModule, appModule and accountModule are kept in fields,
     * because the helper methods call into them later. networkModule is used only while initialize
     * runs, where WireGuardApiFactory captures it.
     */
    private DaggerVpnSdkComponent(VpnSdkModule sdkModule, AuthRequestExecutorModule authRequestExecutorModule, AppModule appModule, NetworkModule networkModule, AccountModule accountModule) {
        this.sdkModule = sdkModule;
        this.authRequestExecutorModule = authRequestExecutorModule;
        this.appModule = appModule;
        this.accountModule = accountModule;
        initialize(sdkModule, authRequestExecutorModule, appModule, networkModule, accountModule);
    }

    /**
     * Builds a new ProtocolQuery on each call but shares the single database instance held by
     * databaseProvider.
     */
    private ProtocolQuery protocolQuery() {
        return ProtocolQueryFactory.newInstance(databaseProvider.get(), new ProtocolDao());
    }

    /**
     * A new ServerJoinQuery, ServerListDao and ServerDao are created on every call. Only the database
     * is shared.
     */
    private ServerJoinQuery serverJoinQuery() {
        return new ServerJoinQuery(databaseProvider.get(), serverListDao(), new ServerDao());
    }

    /**
     * The Context comes straight from sdkModule rather than from contextProvider. A new
     * NetworkStateProvider is built on each call, so each HttpCaller gets its own.
     */
    private NetworkStateProvider networkState() {
        return NetworkStateFactory.proxyProvideNetworkState(sdkModule, ContextFactory.proxyProvideContext(sdkModule));
    }

    /**
     * Gets its own GeoInfo from geoInfo(), separate from the GeoInfo injected into the SDK; both
     * are backed by the scoped SharedPreferences.
     */
    private IpGeoUpdater ipGeoUpdater() {
        return new IpGeoUpdater(geoInfo());
    }

    /**
     * Builds its own ServerJoinQuery and PopJoinQuery instead of reusing the ones injected next to
     * it. Only the database underneath is common to them.
     */
    private PopSelector popSelector() {
        return new PopSelector(serverJoinQuery(), popJoinQuery(), popDistanceMapper());
    }

    private LanguageFunction languageFunction() {
        return new LanguageFunction(languagePrefs());
    }

    /**
     * Both DAOs are new on each call; this helper scopes no DAO.
     */
    private PopJoinDao popJoinDao() {
        return new PopJoinDao(new PopDao());
    }

    private PopDistanceMapper popDistanceMapper() {
        return new PopDistanceMapper(geoInfo());
    }

    /**
     * Pairs the one scoped OkHttpClient with a new network state. Every authorized fetcher and
     * plain fetcher built below goes through here.
     */
    private HttpCaller httpCaller() {
        return new HttpCaller(okHttpClientProvider.get(), networkState());
    }

    /**
     * Receives a new UpdateAllFunction, so the disk-seed step gets its own StoreRegistry, separate
     * from the other update steps.
     */
    private DiskSeedFunction diskSeedFunction() {
        return DiskSeedFunctionFactory.provideDiskSeedFunction(sdkModule, ContextFactory.proxyProvideContext(sdkModule), updateAllFunction());
    }

    private ServerListDao serverListDao() {
        return new ServerListDao(new ServerDao());
    }

    /**
     * The costliest helper. One call creates five StoreRegistry instances: three through
     * updateAllFunction for the API update, API seed and disk seed steps, and one each for the
     * server and protocol update functions. It also creates three ProtocolListClient and three
     * ServerListClient instances, each with its own authorized fetcher chain.
     */
    private UpdateAll updateAll() {
        return new UpdateAll(databaseProvider.get(), apiUpdateFunction(), serverUpdateFunction(), protocolUpdateFunction(), apiSeedFunction(), diskSeedFunction(), languageFunction());
    }

    private UpdateAllFunction updateAllFunction() {
        return new UpdateAllFunction(storeRegistry());
    }

    private ApiSeedFunction apiSeedFunction() {
        return new ApiSeedFunction(protocolListClient(), serverListClient(), updateAllFunction());
    }

    /**
     * DoubleCheck.lazy defers each store until first use and resolves it at most once per
     * registry. The store providers are not wrapped in DoubleCheck.provider, so no caching across
     * registries happens here.
     */
    private StoreRegistry storeRegistry() {
        return new StoreRegistry(DoubleCheck.lazy(serverStoreProvider), DoubleCheck.lazy(popStoreProvider), DoubleCheck.lazy(protocolStoreProvider), DoubleCheck.lazy(capacityStoreProvider));
    }

    /**
     * Reads the scoped SdkConfig; purchaseGateway calls this once for each gateway it builds.
     */
    private PurchaseApi purchaseDataSource() {
        return UserLimitsDataSourceFactory.proxyProvideUserLimitsDataSource(appModule, sdkConfigProvider.get());
    }

    /**
     * The chain runs purchaseGateway, then purchaseDataSource, a Gson from appModule, a new
     * AuthInfo and the scoped SdkConfig, all built or fetched again on each call.
     */
    private PurchaseHandler purchaseUseCase() {
        return UserLimitsUseCaseFactory.proxyProvideUserLimitsUseCase(appModule, purchaseGateway());
    }

    /**
     * Pairs a new HttpCaller with a new AuthInfo; requestExecutor passes the result through
     * authRequestExecutorModule.
     */
    private AuthRequestExecutorFunction authRequestExecutor() {
        return new AuthRequestExecutorFunction(httpCaller(), authInfo());
    }

    // Builds the provider graph in dependency order.
    private void initialize(VpnSdkModule sdkModule, AuthRequestExecutorModule authRequestExecutorModule, AppModule appModule, NetworkModule networkModule, AccountModule accountModule) {
        // Each create call captures the current value of the fields passed to it. A provider field
        // must therefore be assigned before any later line passes it on: placing this line after
        // the next one would hand ConfigurationSourceFactory a null provider.
        this.apiConfigurationProvider = DoubleCheck.provider(ApiServiceProvider.create(sdkModule));
        this.apiConfigurationSourceProvider = ConfigurationSourceFactory.create(this.apiConfigurationProvider);
        this.sharedPreferencesProvider = DoubleCheck.provider(SharedPrefsProvider.create(sdkModule));
        this.languagePrefsProvider = LanguagePrefsFactory.create(this.sharedPreferencesProvider);
        // Scoped. Login requests, the VPN connector, the pop store and the injected SDK member all
        // receive this same DeviceInfo.
        this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create(sdkModule, this.languagePrefsProvider));
        this.loginRequestManagerProvider = LoginRequestManagerFactory.create(this.apiConfigurationSourceProvider, this.deviceInfoProvider);
        // The single OkHttpClient is built from the scoped ApiService, and httpCaller() later
        // reuses it for both authorized and plain fetchers.
        this.okHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(sdkModule, this.apiConfigurationProvider));
        this.contextProvider = ContextFactory.create(sdkModule);
        this.networkStateProvider = NetworkStateFactory.create(sdkModule, this.contextProvider);
        this.httpCallerProvider = HttpCallerFactory.create(this.okHttpClientProvider, this.networkStateProvider);
        this.responseBodyMapperProvider = ResponseBodyMapperProvider.create(sdkModule);
        this.networkFetcherProvider = NetworkFetcherFactory.create(this.httpCallerProvider, this.responseBodyMapperProvider);
        this.loginApiCallerProvider = LoginApiCallerFactory.create(this.networkFetcherProvider, LoginErrorFunctionFactory.create());
        this.authStoreProvider = AuthStoreFactory.create(this.contextProvider, this.sharedPreferencesProvider);
        this.authInfoProvider = AuthInfoFactory.create(sdkModule, this.authStoreProvider);
        this.accountPrefsProvider = AccountPrefsFactory.create(this.sharedPreferencesProvider);
        this.connectionMonitorProvider = ConnectionMonitorFactory.create(sdkModule, this.accountPrefsProvider);
        this.accountInfoUpdaterProvider = AccountInfoUpdaterFactory.create(this.authInfoProvider, this.connectionMonitorProvider);
        // LoginInteractor is the only scoped object on the login path; the providers for its
        // request manager, API caller and account-info updater are not wrapped in DoubleCheck.
        this.loginInteractorProvider = DoubleCheck.provider(LoginInteractorFactory.create(this.loginRequestManagerProvider, this.loginApiCallerProvider, this.accountInfoUpdaterProvider));
        this.schemaInfoProvider = DoubleCheck.provider(SchemaInfoFactory.create(sdkModule));
        this.migrationRunnerProvider = MigrationRunnerFactory.create(sdkModule);
        // Needs context, the scoped schema info and a migration runner; DoubleCheck makes it one
        // instance per component.
        this.databaseProvider = DoubleCheck.provider(DatabaseProviderFactory.create(sdkModule, this.contextProvider, this.schemaInfoProvider, this.migrationRunnerProvider));
        // The provider graph takes ServerDao from ServerDaoFactory.getInstance(), whereas helpers
        // such as serverJoinQuery and serverListDao call new ServerDao().
        this.serverListDaoProvider = ServerListDaoFactory.create(ServerDaoFactory.getInstance());
        this.serverJoinQueryProvider = ServerJoinQueryFactory.create(this.databaseProvider, this.serverListDaoProvider, ServerDaoFactory.getInstance());
        this.serverUpdaterProvider = ServerUpdaterFactory.create(ServerDaoFactory.getInstance(), this.databaseProvider);
        this.serverStoreProvider = ServerStoreFactory.create(this.databaseProvider, this.serverUpdaterProvider, ServerDaoFactory.getInstance());
        this.serverRepositoryProvider = ServerRepositoryFactory.create(this.serverJoinQueryProvider, this.serverStoreProvider);
        this.protocolQueryProvider = ProtocolQueryFactory.create(this.databaseProvider, ProtocolDaoFactory.getInstance());
        this.sdkConfigProvider = DoubleCheck.provider(ConfigFactory.create(sdkModule));
        this.wireGuardApiProvider = WireGuardApiFactory.create(networkModule, this.apiConfigurationProvider, this.sdkConfigProvider);
        // Neither this provider nor wireGuardApiProvider is wrapped in DoubleCheck; the scoped
        // VpnManager is what holds a connector for the component's lifetime.
        this.vpnConnectorProvider = VpnConnectorFactory.create(this.protocolQueryProvider, this.deviceInfoProvider, this.wireGuardApiProvider, this.authInfoProvider);
        this.popJoinDaoProvider = PopJoinDaoFactory.create(PopDaoFactory.getInstance());
        this.popJoinQueryProvider = PopJoinQueryFactory.create(this.databaseProvider, this.popJoinDaoProvider);
        this.serverToJoinMapperProvider = ServerToJoinMapperFactory.create(this.popJoinQueryProvider);
        this.geoPrefsProvider = GeoPrefsFactory.create(this.sharedPreferencesProvider);
        this.geoInfoProvider = GeoInfoFactory.create(sdkModule, this.geoPrefsProvider);
        this.ipGeoConfigurationProvider = DoubleCheck.provider(IpGeoConfigurationFactory.create(sdkModule));
        this.ipGeoConfigurationSourceProvider = ConfigurationSourceFactory.create(this.ipGeoConfigurationProvider);
        this.ipGeoUpdaterProvider = IpGeoUpdaterFactory.create(this.geoInfoProvider);
        this.ipGeoInteractorProvider = IpGeoInteractorFactory.create(this.ipGeoConfigurationSourceProvider, this.networkFetcherProvider, this.ipGeoUpdaterProvider);
        this.geoInfoUpdaterProvider = GeoInfoUpdaterFactory.create(this.geoInfoProvider, this.ipGeoInteractorProvider);
        // Scoped. Its server repository, connector, mapper and geo updater come from the Provider
        // fields, not from the helper methods that inject uses.
        this.vpnManagerProvider = DoubleCheck.provider(VpnManagerFactory.create(this.contextProvider, this.serverRepositoryProvider, this.vpnConnectorProvider, this.serverToJoinMapperProvider, this.geoInfoUpdaterProvider));
        // popStoreProvider, protocolStoreProvider and capacityStoreProvider are read only by
        // storeRegistry(); serverStoreProvider also feeds serverRepositoryProvider.
        this.popUpdaterProvider = PopUpdaterFactory.create(PopDaoFactory.getInstance(), this.databaseProvider);
        this.popStoreProvider = PopStoreFactory.create(this.popUpdaterProvider, this.databaseProvider, PopDaoFactory.getInstance(), this.deviceInfoProvider);
        this.protocolUpdaterProvider = ProtocolUpdaterFactory.create(ProtocolDaoFactory.getInstance(), this.databaseProvider);
        this.protocolStoreProvider = ProtocolStoreFactory.create(this.protocolUpdaterProvider);
        this.capacityUpdaterProvider = CapacityUpdaterFactory.create(this.databaseProvider, CapacityDaoFactory.getInstance());
        this.capacityStoreProvider = CapacityStoreFactory.create(this.capacityUpdaterProvider);
    }

    /**
     * Of the fifteen values injected, four come from scoped providers (authenticator, VPN manager,
     * device info and SDK config) and stay the same across inject calls. The other eleven are
     * built new here, so a second VpnSdkImpl gets its own queries, selector, UpdateAll and account
     * objects.
     */
    private VpnSdkImpl injectVpnSdkImpl(VpnSdkImpl instance) {
        SdkMembersInjector.injectAuthenticator(instance, loginInteractorProvider.get());
        SdkMembersInjector.injectVpnManager(instance, vpnManagerProvider.get());
        SdkMembersInjector.injectUpdateAll(instance, updateAll());
        SdkMembersInjector.injectPopJoinQuery(instance, popJoinQuery());
        SdkMembersInjector.injectServerJoinQuery(instance, serverJoinQuery());
        SdkMembersInjector.injectProtocolQuery(instance, protocolQuery());
        SdkMembersInjector.injectPopSelector(instance, popSelector());
        // injectAuthInfo receives the AuthStore itself, not the AuthInfo that authInfo() would
        // build from it.
        SdkMembersInjector.injectAuthInfo(instance, authStore());
        // injectAccountInfo receives a ConnectionMonitor built over a new AccountPrefs.
        SdkMembersInjector.injectAccountInfo(instance, connectionMonitor());
        SdkMembersInjector.injectIpGeoInteractor(instance, ipGeoInteractor());
        SdkMembersInjector.injectGeoInfo(instance, geoInfo());
        SdkMembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        SdkMembersInjector.injectVpnConnectionStore(instance, purchaseUseCase());
        SdkMembersInjector.injectAccountCreationUseCase(instance, accountCreationUseCase());
        SdkMembersInjector.injectSdkConfig(instance, sdkConfigProvider.get());
        return instance;
    }

    /**
     * The constructor is private, so this builder is the only way to create the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call runs AccountModule.provideAccountCreationDataSource, which builds a new
     * OkHttpClient and Retrofit service from the scoped SdkConfig.
     */
    private AccountCreationDataSource accountCreationDataSource() {
        return AccountDataSourceFactory.provideAccountCreationDataSource(accountModule, sdkConfigProvider.get());
    }

    /**
     * The TV flag is read from sdkModule on every call. Together with a new gateway and
     * repository, each injection builds a complete new account-creation stack.
     */
    private AccountCreationUseCase accountCreationUseCase() {
        return AccountCreationFactory.provideAccountCreationUseCase(accountModule, externalAccountCreationGateway(), sdkModule.provideIsDeviceTv(), deviceInfoRepository());
    }

    /**
     * Bypasses connectionMonitorProvider and calls the module directly with a new AccountPrefs.
     */
    private ConnectionMonitor connectionMonitor() {
        return ConnectionMonitorFactory.proxyProvideConnectionMonitor(sdkModule, accountPrefs());
    }

    private AccountPrefs accountPrefs() {
        return new AccountPrefs(sharedPreferencesProvider.get());
    }

    /**
     * ProtocolListClient and ServerListClient send through this fetcher. Its RequestInterceptor
     * comes from requestExecutor(), which is built over a new HttpCaller and AuthInfo.
     */
    private InterceptedFetcher<ResponseError> authorizedFetcher() {
        return new InterceptedFetcher<>(requestExecutor(), ResponseBodyMapperProvider.provideResponseBodyMapper(sdkModule));
    }

    /**
     * Only ipGeoInteractor uses this plain fetcher. The response mapper comes from sdkModule again
     * on each call, not through responseBodyMapperProvider.
     */
    private NetworkFetcher<ResponseError> networkFetcher() {
        return new NetworkFetcher<>(httpCaller(), ResponseBodyMapperProvider.provideResponseBodyMapper(sdkModule));
    }

    private ApiUpdateFunction apiUpdateFunction() {
        return new ApiUpdateFunction(protocolListClient(), serverListClient(), updateAllFunction());
    }

    /**
     * The protocol and server update functions each get their own StoreRegistry and their own list
     * client.
     */
    private ProtocolUpdateFunction protocolUpdateFunction() {
        return new ProtocolUpdateFunction(protocolListClient(), storeRegistry());
    }

    private ServerUpdateFunction serverUpdateFunction() {
        return new ServerUpdateFunction(serverListClient(), storeRegistry());
    }

    /**
     * Builds AuthInfo over a new AuthStore, so each authorized fetcher and each purchase gateway
     * has its own pair.
     */
    private AuthInfo authInfo() {
        return AuthInfoFactory.proxyProvideAuthInfo(sdkModule, authStore());
    }

    /**
     * The Context comes from sdkModule and the preferences from the scoped provider, so every
     * AuthStore reads the same SharedPreferences.
     */
    private AuthStore authStore() {
        return new AuthStore(ContextFactory.proxyProvideContext(sdkModule), sharedPreferencesProvider.get());
    }

    /**
     * The module returns the final RequestInterceptor; this helper only supplies the executor it
     * receives.
     */
    private RequestInterceptor requestExecutor() {
        return AuthRequestExecutorModule_ProvideFactory.proxyProvideAuthRequestExecutor(authRequestExecutorModule, authRequestExecutor());
    }

    private DeviceInfoRepository deviceInfoRepository() {
        return DeviceInfoRepositoryFactory.provideDeviceInfoRepository(accountModule, sharedPreferencesProvider.get());
    }

    private LanguagePrefs languagePrefs() {
        return new LanguagePrefs(sharedPreferencesProvider.get());
    }

    /**
     * Gson is requested from appModule on every call, as is the data source below it.
     */
    private ExternalAccountCreationGateway externalAccountCreationGateway() {
        return AccountCreationGatewayFactory.proxyProvideAccountCreationGateway(accountModule, accountCreationDataSource(), GsonFactory.proxyProvideGson(appModule));
    }

    /**
     * Besides appModule, it takes a new data source, a new Gson, a new AuthInfo and the scoped
     * SdkConfig.
     */
    private ExternalPurchaseGateway purchaseGateway() {
        return UserLimitsRepositoryFactory.proxyProvideUserLimitsRepository(appModule, purchaseDataSource(), GsonFactory.proxyProvideGson(appModule), authInfo(), sdkConfigProvider.get());
    }

    /**
     * Wires IP geolocation from a new configuration source, the plain fetcher and an updater
     * holding its own GeoInfo.
     */
    private IpGeoInteractor ipGeoInteractor() {
        return new IpGeoInteractor(ipGeoConfigurationSource(), networkFetcher(), ipGeoUpdater());
    }

    /**
     * Both list clients read the scoped ApiService through a new ConfigurationSource and differ in
     * their error function.
     */
    private ProtocolListClient protocolListClient() {
        return new ProtocolListClient(apiConfigurationSource(), authorizedFetcher(), new ProtocolErrorFunction());
    }

    private ServerListClient serverListClient() {
        return new ServerListClient(apiConfigurationSource(), authorizedFetcher(), new ServerErrorFunction());
    }

    /**
     * Called from ipGeoUpdater, popDistanceMapper and injectVpnSdkImpl, each of which gets a
     * separate GeoInfo over a new GeoPrefs.
     */
    private GeoInfo geoInfo() {
        return GeoInfoFactory.proxyProvideGeoInfo(sdkModule, geoPrefs());
    }

    private GeoPrefs geoPrefs() {
        return new GeoPrefs(sharedPreferencesProvider.get());
    }

    /**
     * Wraps the scoped IpGeoConfiguration in a new ConfigurationSource on each call.
     */
    private ConfigurationSource<IpGeoConfiguration> ipGeoConfigurationSource() {
        return ConfigurationSourceFactory.newInstance(ipGeoConfigurationProvider.get());
    }

    private ConfigurationSource<ApiService> apiConfigurationSource() {
        return ConfigurationSourceFactory.newInstance(apiConfigurationProvider.get());
    }

    /**
     * A new query and DAO on each call, over the shared database.
     */
    private PopJoinQuery popJoinQuery() {
        return new PopJoinQuery(databaseProvider.get(), popJoinDao());
    }

    /**
     * Each call re-injects all fifteen members: the four scoped values repeat and the rest are
     * new.
     */
    @Override
    public void inject(VpnSdkImpl vpnSdk) {
        injectVpnSdkImpl(vpnSdk);
    }

    /**
     * Only sdkModule has a setter, so build always creates the other four modules with their
     * no-argument constructors.
     */
    public static final class Builder {
        private VpnSdkModule sdkModule;
        private AuthRequestExecutorModule authRequestExecutorModule;
        private AppModule appModule;
        private NetworkModule networkModule;
        private AccountModule accountModule;

        private Builder() {}

        public VpnSdkComponent build() {
            // Throws IllegalStateException when sdkModule was never set, because no default exists
            // for it.
            Preconditions.checkBuilderRequirement(sdkModule, VpnSdkModule.class);
            if (authRequestExecutorModule == null) {
                authRequestExecutorModule = new AuthRequestExecutorModule();
            }
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (accountModule == null) {
                accountModule = new AccountModule();
            }
            return new DaggerVpnSdkComponent(sdkModule, authRequestExecutorModule, appModule, networkModule, accountModule);
        }

        /**
         * Rejects null at once, so build can fail only because the module is missing, not because
         * it is null.
         */
        public Builder sdkModule(VpnSdkModule sdkModule) {
            Preconditions.checkNotNull(sdkModule);
            this.sdkModule = sdkModule;
            return this;
        }
    }
}
