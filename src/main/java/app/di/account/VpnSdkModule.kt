/*
 * Dagger module that builds the SDK's dependency graph from the Application and SdkConfig it is
 * given. Several bindings hand back an existing object under another interface: the config serves
 * as ApiService, SdkConfig and IpGeoConfiguration, and the preference stores serve as
 * ConnectionMonitor, AuthInfo, GeoInfo and DeviceInfo. Only the HTTP client, database, schema,
 * config and some preference bindings are singletons; the rest are built again on each injection.
 * The database provider is assembled from the schema and migration runner bindings, so all three
 * must stay in step.
 */
package app.di.account

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import app.http.ResponseBodyMapper
import app.network.ConnectivityNetworkState
import app.network.NetworkStateProvider
import app.database.SchemaInfo
import app.database.MigrationRunner
import app.database.DatabaseProvider
import app.database.TableSchema
import platform.kit.vpn.data.database.table.CityTable
import platform.kit.vpn.data.database.table.CountryTable
import platform.kit.vpn.data.database.table.PopTable
import platform.kit.vpn.data.database.table.PopVisitsTable
import platform.kit.vpn.data.database.table.ProtocolTable
import platform.kit.vpn.data.database.table.ServerProtocolTable
import platform.kit.vpn.data.database.table.ServerTable
import vpn.sdk.config.SdkConfig
import app.vpn.migration.ProtocolExpansionMigration
import app.vpn.mirror.toMirrorUrls
import app.prefs.AccountPrefs
import app.prefs.AuthStore
import app.prefs.GeoPrefs
import app.prefs.LanguagePrefs
import platform.kit.vpn.sdk.util.device.SDKContext
import app.api.ApiService
import app.api.AuthInfo
import app.api.ConnectionMonitor
import app.api.DeviceInfo
import app.api.GeoInfo
import app.vpn.http.AppUserAgentInterceptor
import app.vpn.http.ClientHeaderInterceptor
import app.vpn.http.LoggingInterceptor
import app.vpn.http.PlatformHeaderInterceptor
import app.vpn.http.ServersEndpointInterceptor
import app.vpn.servers.ServerListLoader
import app.vpn.update.DatabaseLocaleFunction
import app.vpn.update.DiskSeedFunction
import app.vpn.update.UpdateAllFunction
import platform.security.pinning.http.ApiCertificatePinningInterceptor

@Module
class VpnSdkModule(
    private var application: Application,
    private var config: SdkConfig,
) {

    /**
     * The Application is handed out as Context, so injected code never holds an Activity.
     */
    @Provides
    fun provideContext(): Context {
        return application
    }

    /**
     * No new object is made; the injected AccountPrefs is the ConnectionMonitor.
     */
    @Provides
    fun provideConnectionMonitor(accountInfoStore: AccountPrefs): ConnectionMonitor {
        return accountInfoStore
    }

    @Provides
    fun provideAuthInfo(authInfoEncryptionStore: AuthStore): AuthInfo {
        return authInfoEncryptionStore
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(configuration: ApiService): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so headers and the
        // endpoint rewrite below are applied in this sequence on every request.
        val httpBuilder = OkHttpClient.Builder()

        with(httpBuilder) {
            // Connect, read and write each time out after 30 seconds.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(AppUserAgentInterceptor(config.accountName, config.version))
            addInterceptor(LoggingInterceptor())
            // The pinning interceptor gets the mirror list, so requests redirected to a mirror are
            // pinned too.
            addInterceptor(ApiCertificatePinningInterceptor(configuration.apiHostMirrorConfiguration.toMirrorUrls()))
            addInterceptor(ClientHeaderInterceptor(config.accountName, config.version))
            addInterceptor(PlatformHeaderInterceptor())
            addInterceptor(LoggingInterceptor())
            // The endpoint gets a fixed query appended, so an endpoint "/servers" becomes
            // "/servers?simple_type=true".
            addInterceptor(ServersEndpointInterceptor("${configuration.apiServerListEndpoint}?simple_type=true"))
        }

        return httpBuilder.build()
    }

    @Provides
    fun provideNetworkState(context: Context): NetworkStateProvider {
        // The system service is looked up on each injection and wrapped in a fresh
        // ConnectivityNetworkState.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectivityNetworkState(connectivityManager)
    }

    @Provides
    fun provideGeoInfo(geoPrefs: GeoPrefs): GeoInfo {
        return geoPrefs
    }

    /**
     * As a singleton, every DeviceInfo consumer shares the one LanguagePrefs instance.
     */
    @Singleton
    @Provides
    fun provideDeviceInfo(languagePrefs: LanguagePrefs): DeviceInfo {
        return languagePrefs
    }

    @Singleton
    @Provides
    fun provideApiService(): ApiService {
        return config
    }

    @Singleton
    @Provides
    fun provideConfig(): SdkConfig {
        return config
    }


    @Singleton
    @Provides
    fun provideIpGeoConfiguration(): IpGeoConfiguration {
        return config
    }

    @Singleton
    @Provides
    fun provideSchemaInfo(): SchemaInfo {
        // The schema version is 2; raising it needs a matching migration in
        // provideMigrationRunner for existing installs.
        val schemaInfo = TableSchema("vpnsdk_db", 2)
        schemaInfo.addTable(ServerTable())
        schemaInfo.addTable(PopTable())
        schemaInfo.addTable(CountryTable())
        schemaInfo.addTable(CityTable())
        schemaInfo.addTable(ProtocolTable())
        schemaInfo.addTable(ServerProtocolTable())
        schemaInfo.addTable(PopVisitsTable())
        return schemaInfo
    }

    @Singleton
    @Provides
    fun provideDatabaseProvider(context: Context,
                                schemaInfo: SchemaInfo,
                                migrationRunner: MigrationRunner): DatabaseProvider {
        // The migration runner is passed in so the provider can move existing databases up to the
        // schema's version.
        return DatabaseProvider(context, schemaInfo, migrationRunner)
    }

    @Provides
    fun provideMigrationRunner(): MigrationRunner {
        val migrations = listOf(ProtocolExpansionMigration())
        return MigrationRunner(migrations)
    }

    @Provides
    fun provideResponseBodyMapper():ResponseBodyMapper {
        return ResponseBodyMapper()
    }

    @Provides
    fun provideDatabaseLocaleFunction(languagePrefs: LanguagePrefs): DatabaseLocaleFunction {
        // The Locale is read once at injection, so language "de" with country "AT" yields de_AT,
        // and later preference changes reach only functions injected afterwards.
        return DatabaseLocaleFunction(Locale(languagePrefs.language, languagePrefs.country))
    }

    @Provides
    @Named("IS_DEVICE_TV_PROPERTY")
    fun provideIsDeviceTv(): Boolean {
        // Evaluated on every injection rather than cached.
        return SDKContext.isTVDevice(application)
    }

    @Provides
    fun provideDiskSeedFunction(context: Context, updateAllFunction: UpdateAllFunction): DiskSeedFunction {
        // Each DiskSeedFunction gets its own ServerListLoader.
        return DiskSeedFunction(context, updateAllFunction, ServerListLoader())
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences {
        // The app-wide default preferences file, shared as one instance.
        return PreferenceManager.getDefaultSharedPreferences(application)
    }
}
