package vpn.sdk

import android.app.Application
import android.content.Context
import app.api.ConnectionMonitor as AccountInfo
import app.api.DeviceInfo
import app.api.GeoInfo
import app.account.exception.NotLoggedInException
import app.account.exception.SdkSessionExpiredException
import app.account.exception.TokenAuthException
import app.account.login.LoginInteractor
import app.log.Log
import app.account.login.SessionExpiry
import app.pop.select.NoServersException
import app.pop.select.PopSelector
import app.server.model.ServerJoin
import app.search.query.PopJoinQuery
import app.search.query.ServerJoinQuery
import app.search.query.ProtocolQuery
import app.usecase.update.UpdateAll
import app.vpn.R
import app.vpn.VpnManager
import app.vpn.config.ConnectionConfiguration
import app.vpn.config.exception.WireGuardConfigError
import app.vpn.config.exception.WireGuardKeyError
import app.vpn.transfer.TransferCounter
import com.cyvano.vpn.http.api.ipgeo.IpGeoInteractor
import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers
import app.account.usecase.AccountCreationUseCase
import vpn.sdk.config.SdkConfig
import app.vpn.connection.LoginRetryPolicy
import vpn.sdk.connection.createVpnConnection
import app.di.account.DaggerVpnSdkComponent
import app.di.account.VpnSdkComponent
import app.di.account.VpnSdkModule
import app.gateway.impl.PurchaseHandler
import app.vpn.mapper.PopJoinMapper
import app.vpn.mapper.ServerJoinMapper
import app.vpn.model.ConnectionProtocol
import app.vpn.model.GeoLocation
import app.vpn.model.ProtocolPort
import app.vpn.model.RequestOptions
import app.vpn.model.Token
import vpn.sdk.model.TransferStats
import app.vpn.model.VpnAccountInfo
import app.vpn.model.VpnAuthInfo
import app.vpn.model.VpnConnectionInfo
import vpn.sdk.model.VpnNotification
import app.vpn.model.VpnPop
import app.vpn.model.VpnProtocol
import app.vpn.model.VpnServer
import vpn.sdk.model.VpnState
import app.prefs.AuthStore
import vpn.sdk.rx.ObservableSubscription
import vpn.sdk.rx.Subscribable
import app.sort.SortKey
import app.sort.SortOrder
import app.sort.SortPop

/**
 * VPN SDK.
 */
internal class VpnSdkImpl private constructor(private val context: Context) : VpnSdk {

    @Inject
    internal lateinit var authenticator: LoginInteractor
    @Inject
    internal lateinit var vpnManager: VpnManager
    @Inject
    internal lateinit var updateAll: UpdateAll
    @Inject
    internal lateinit var popJoinQuery: PopJoinQuery
    @Inject
    internal lateinit var serverJoinQuery: ServerJoinQuery
    @Inject
    internal lateinit var protocolQuery: ProtocolQuery
    @Inject
    internal lateinit var popSelector: PopSelector
    @Inject
    internal lateinit var authInfo: AuthStore
    @Inject
    internal lateinit var accountInfo: AccountInfo
    @Inject
    internal lateinit var ipGeoInteractor: IpGeoInteractor
    @Inject
    internal lateinit var geoInfo: GeoInfo
    @Inject
    internal lateinit var deviceInfo: DeviceInfo
    @Inject
    internal lateinit var vpnConnectionStore: PurchaseHandler
    @Inject
    internal lateinit var accountCreationUseCase: AccountCreationUseCase
    @Inject
    internal lateinit var sdkConfig: SdkConfig

    /**
     * Passed to LoginRetryPolicy together with timeoutMillis; both apply only to login.
     */
    private val maxRetries: Int = 2
    /**
     * Read as milliseconds, because login passes TimeUnit.MILLISECONDS alongside it.
     */
    private val timeoutMillis: Int = 100

    companion object Factory {
        /**
         * Holds the component for the life of the process; each call to create builds a new
         * component and replaces the previous one.
         */
        private lateinit var COMPONENT: VpnSdkComponent

        /**
         * Creates a new instance of [VpnSdk].
         *
         * @param context App context.
         * @param sdkConfig Configuration for the SDK.
         * @return [VpnSdk] instance.
         */
        fun create(context: Application, sdkConfig: SdkConfig): VpnSdk {
            val instance = VpnSdkImpl(context)

            // Injection must finish before setLocale below runs, because setLocale reads sdkConfig
            // and deviceInfo through the injected fields.
            COMPONENT = DaggerVpnSdkComponent.builder()
                .sdkModule(VpnSdkModule(context, sdkConfig))
                .build()
                .also { it.inject(instance) }

            // The tag is applied to the shared logger, so the last SDK created decides the tag
            // used for all logging.
            Log.logger.tag = sdkConfig.logTag

            // The returned subscription is not kept, so create returns before the locale update
            // finishes; a failure is only logged.
            instance.setLocale(sdkConfig.locale)
                .subscribe({

                }, {
                    Log.logger.error(it, "Error while trying to update countries language")
                })

            return instance
        }
    }

    private fun createConnectToServerObservable(server: VpnServer,
                                                notification: VpnNotification,
                                                configuration: RequestOptions,
                                                vpnRevokedNotification: VpnNotification): Observable<ConnectionConfiguration> =
        Observable.just(isLoggedIn())
            .flatMap { isLoggedIn ->
                if (!isLoggedIn) {
                    // Fails fast without touching the load balancer or the VPN manager when there
                    // is no access token.
                    NotLoggedInException().also { Log.logger.warn("User not logged in", it) }.let { Observable.error<ConnectionConfiguration>(it) }
                } else {
                    createVpnConnection(server, notification, vpnRevokedNotification, configuration, sdkConfig).let { Observable.just(it) }
                }
            }

    private fun createConnectToNearestObservable(notification: VpnNotification, vpnRevokedNotification: VpnNotification,
                                                 configuration: RequestOptions) =
        Observable.just(isLoggedIn())
            .flatMap { isLoggedIn ->
                val protocol = configuration.openVpnConfigRequestOptions().protocol()
                // The login check runs before any state change, so a logged-out user never sees
                // the "getting best server" state.
                if (!isLoggedIn) {
                    NotLoggedInException().also { Log.logger.warn("User not logged in", it) }.let { Observable.error<ServerJoin>(it) }
                } else {
                    // With dontForceTcp the load balancer is limited to servers for the requested
                    // OpenVPN protocol; otherwise it picks from all servers.
                    if (configuration.dontForceTcp()) {
                        reportGettingBestServer()
                        popSelector.getServersForProtocol(protocol.name).doOnError {
                            Log.logger.warn("Error during load balance", it)
                        }
                    } else {
                        reportGettingBestServer()
                        popSelector.getServers().doOnError {
                            Log.logger.warn("Error during load balance", it)
                        }
                    }
                }
            }
            .map(ServerJoinMapper())
            .map { server ->
                createVpnConnection(server, notification, vpnRevokedNotification, configuration, sdkConfig)
            }

    private fun createConnectToPopObservable(pop: VpnPop, notification: VpnNotification,
                                             vpnRevokedNotification: VpnNotification,
                                             configuration: RequestOptions): Observable<ConnectionConfiguration> =
        Observable.just(isLoggedIn())
            .flatMap { isLoggedIn ->
                val protocol = configuration.openVpnConfigRequestOptions().protocol()
                // Same login gate as the nearest-server path, but the server search is limited to
                // servers inside the given pop.
                if (!isLoggedIn) {
                    NotLoggedInException().also { Log.logger.warn("User not logged in", it) }.let { Observable.error<ServerJoin>(it) }
                } else {
                    if (configuration.dontForceTcp()) {
                        reportGettingBestServer()
                        popSelector.getServersForLocation(pop.countryCode, pop.city, protocol.name).doOnError {
                            Log.logger.warn("Error during load balance", it)
                        }

                    } else {
                        reportGettingBestServer()
                        popSelector.getServersForLocation(pop.countryCode, pop.city, null).doOnError {
                            Log.logger.warn("Error during load balance", it)
                        }
                    }
                }
            }
            .map(ServerJoinMapper())
            .map { server ->
                createVpnConnection(server, notification, vpnRevokedNotification, configuration, sdkConfig)
            }

    private fun refreshSession(username: String, password: String) =
        // With no stored session (after logout, or before any login) there is nothing to refresh,
        // so it counts as expired and falls back to the login below.
        (authInfo.accessToken?.let { authenticator.refresh(authInfo.refreshToken, it) }
            ?: Observable.error(SdkSessionExpiredException("No stored session")))
            .onErrorResumeNext {
                // Only an expired session falls back to a full login with the given credentials;
                // any other refresh failure is passed on unchanged, so network errors never
                // trigger a login.
                if (it is SdkSessionExpiredException) {
                    it.message?.let { message ->
                        Log.logger.debug("Error while trying to refresh token. $message")
                    } ?: run {
                        Log.logger.debug("Error while trying to refresh token")
                    }

                    authenticator.login(username, password)
                } else {
                    Log.logger.warn("Error while refreshing token", it)
                    Observable.error<LoginResponse>(it)
                }
            }
            .flatMap {
                // Wraps either the refreshed token or the fresh login response, so callers cannot
                // tell which path produced it.
                Observable.just(Token(it))
            }

    private fun <T> handleConnectError(connectionObservable: Observable<T>): Observable<T> =
        connectionObservable.onErrorResumeNext {
            Log.logger.warn("Connection setup error", it)

            // Each error class maps to its own user-visible label in state 3; the error is still
            // rethrown afterwards so subscribers also receive it.
            if (it is NoServersException) {
                vpnManager.onStateChanged(3, R.string.vpn_state_label_error_getting_balanced_server)
            } else if (it is WireGuardConfigError || it is WireGuardKeyError) {
                vpnManager.onStateChanged(3, R.string.vpn_state_label_error_getting_wireguard_config)
            } else {
                vpnManager.onStateChanged(3, R.string.vpn_state_label_error_creating_vpn_config)
            }

            Observable.error<T>(it)
        }

    private fun reportGettingBestServer() {
        vpnManager.onStateChanged(
            1,
            R.string.vpn_state_label_getting_best_server
        )
    }

    // On an expired or invalid token, refreshes the session with the stored credentials and repeats the call
    private fun <T> retryAfterTokenRefresh(source: Observable<T>) =
        source.onErrorResumeNext {
            // Only the Expired and Invalid token errors are handled here; every other error is
            // logged and rethrown as it is.
            if (it is TokenAuthException.Expired || it is TokenAuthException.Invalid) {
                Log.logger.debug("Token auth failed, trying to refresh token")
                val currentUsername = authInfo.userName
                val currentPassword = authInfo.userPassword
                if (currentUsername != null && currentPassword != null) {
                    // After a successful refresh the original source is subscribed once more
                    // (once: repeat() would resubscribe on every completion and never stop on
                    // its own; the refreshed token is not used directly, and the next call is
                    // expected to read it from the store.
                    return@onErrorResumeNext refreshSession(currentUsername, currentPassword).flatMap {
                        Log.logger.debug("Success refreshing token. Repeating API call...")
                        source
                    }
                } else {
                    // With no stored username or password there is nothing to log in with, so the
                    // original token error is passed on.
                    Log.logger.info("Failed to refresh token: empty credentials")
                }
            } else {
                Log.logger.warn("Error while refreshing token", it)
            }
            // Reached for every path except a successful refresh, so callers always see the
            // original error and never the refresh error.
            Observable.error<T>(it)
        }

    /**
     * Retrieves the protocol ports available for a VPN protocol and a connection protocol.
     *
     * @param vpnProtocol VPN protocol.
     * @param connectionProtocol Connection protocol.
     * @return A list of the available entries.
     */
    override fun getProtocols(vpnProtocol: VpnProtocol, connectionProtocol: ConnectionProtocol,
                              scramble: Boolean): Subscribable<List<ProtocolPort>> =
        (when (connectionProtocol) {
            ConnectionProtocol.OPENVPN -> protocolQuery.fetchPortsWithCipher(ConnectionProtocol.OPENVPN.toString(),
                vpnProtocol.toString(), scramble)
                .map { protocols -> protocols.map { ProtocolPort(it) } }
            else -> protocolQuery.fetchPorts(connectionProtocol.toString(), vpnProtocol.toString(),
                scramble)
                .map { protocols -> protocols.map { ProtocolPort(it) } }
        }).run { ObservableSubscription(this) }


    /**
     * Observes the VPN pops sorted by country.
     *
     * @return A list of available pops.
     */
    override fun observeLocations(): Subscribable<List<VpnPop>> =
        getSortedPops(SortPop(SortKey.COUNTRY, SortOrder.ASC))

    /**
     * toList emits only when the source completes, so this emits once and does not keep observing
     * changes.
     */
    fun getSortedPops(sortPop: SortPop): Subscribable<List<VpnPop>> =
        popJoinQuery.fetchAllOrdered(sortPop)
            .map(PopJoinMapper())
            .toList()
            .subscribeOn(Schedulers.io())
            .doOnError {
                Log.logger.warn("Error while fetching the pops", it)
            }
            .run { ObservableSubscription(this) }

    /**
     * Observes the VPN pop of a particular country and city.
     *
     * @param countryCode Country code.
     * @param city City of the pop.
     * @return The first pop matching [countryCode] and [city].
     */
    override fun observeLocation(countryCode: String, city: String): Subscribable<VpnPop> =
        popJoinQuery.fetchByCountryCodeAndCity(countryCode, city)
            .map(PopJoinMapper())
            .first()
            .subscribeOn(Schedulers.io())
            .doOnError {
                Log.logger.warn("Error while fetching the pops", it)
            }
            .run { ObservableSubscription(this) }

    /**
     * Observes VPN pops filtered by [query].
     *
     * @param query String used to filter the pops.
     * @return A list of pops matching [query].
     */
    override fun observeHosts(query: String): Subscribable<List<VpnPop>> =
        popJoinQuery.fetchSortedByName(query)
            .concatMap { Observable.from(it) }
            .map(PopJoinMapper())
            .toList()
            .subscribeOn(Schedulers.io())
            .doOnError {
                Log.logger.warn("Error while fetching the pops", it)
            }
            .run { ObservableSubscription(this) }

    /**
     * Returns the stored session if its refresh token is valid, otherwise refreshes the session.
     *
     * @param username VPN username/email.
     * @param password VPN password.
     * @return A [Token] instance with the credential information.
     */
    override fun refreshToken(username: String, password: String): ObservableSubscription<Token> =
        Observable.just(isRefreshTokenValid())
            .flatMap { isValid ->
                val refreshTokenValid = "The current refresh token is ${if (isValid) "valid" else "not valid. Refreshing the current session values"}"
                Log.logger.debug(refreshTokenValid)
                // A valid session is rebuilt entirely from the stored values, with no network
                // call.
                if (isValid) {
                    Observable.just(
                        Token(
                            LoginResponse(
                                authInfo.accessToken,
                                authInfo.refreshToken,
                                accountInfo.getAccountType(),
                                accountInfo.getAccountStatus(),
                                authInfo.accessExpireEpoch,
                                authInfo.endEpoch,
                                accountInfo.getEmail()
                            )
                        )
                    )
                } else {
                    refreshSession(username, password)
                }
            }
            .subscribeOn(Schedulers.io())
            .run { ObservableSubscription(this) }

    /**
     * Logs in and stores the credentials.
     *
     * @param username VPN username/email.
     * @param password VPN password.
     * @return A [Token] instance with the credential information.
     */
    override fun login(username: String, password: String): ObservableSubscription<Token> =
        authenticator.login(username, password)
            .map {
                Token(it)
            }
            .zipWith(updateAll.updateAfterLogin()) { response, _ ->
                authInfo.userName = username
                // The password is kept so that retryAfterTokenRefresh can log in again once the
                // session expires.
                authInfo.userPassword = password
                response
            }
            .retryWhen(LoginRetryPolicy(maxRetries, timeoutMillis, TimeUnit.MILLISECONDS))
            .subscribeOn(Schedulers.io())
            .run { ObservableSubscription(this) }

    /**
     * Connects to a [VpnPop].
     *
     * @param pop Pop where the connection will be established.
     * @param notification Notification shown for the connection.
     * @param vpnRevokedNotification Notification shown when the VPN permission is revoked.
     * @param configuration Additional options for the VPN.
     * @return A boolean value indicating if the connection has been established.
     */
    override fun connectToPop(pop: VpnPop, notification: VpnNotification, vpnRevokedNotification: VpnNotification,
                              configuration: RequestOptions): Subscribable<Boolean> =
        createConnectToPopObservable(pop, notification, vpnRevokedNotification, configuration)
            .switchMap { vpnManager.connect(it) }
            .run { handleConnectError(this) }
            .run { ObservableSubscription(this) }

    /**
     * Connects to a [VpnServer].
     *
     * @param server Server where the connection will be established.
     * @param notification Notification shown for the connection.
     * @param configuration Additional options for the VPN.
     * @param vpnRevokedNotification Notification shown when the VPN permission is revoked.
     * @return A boolean value indicating if the connection has been established.
     */
    override fun connectToServer(server: VpnServer, notification: VpnNotification, configuration: RequestOptions,
                                 vpnRevokedNotification: VpnNotification): Subscribable<Boolean> =
        createConnectToServerObservable(server, notification, configuration, vpnRevokedNotification)
            .switchMap { vpnManager.connect(it) }
            .run { handleConnectError(this) }
            .run { ObservableSubscription(this) }

    /**
     * Connects to the nearest server.
     *
     * @param notification Notification shown for the connection.
     * @param vpnRevokedNotification Notification shown when the VPN permission is revoked.
     * @param configuration Additional options for the VPN.
     * @return A boolean value indicating if the connection has been established.
     */
    override fun connectToNearest(notification: VpnNotification, vpnRevokedNotification: VpnNotification,
                                  configuration: RequestOptions): Subscribable<Boolean> =
        createConnectToNearestObservable(notification, vpnRevokedNotification, configuration)
            .switchMap { vpnManager.connect(it) }
            .run { handleConnectError(this) }
            .run { ObservableSubscription(this) }

    /**
     * Updates all the VPN information, refreshing the token when needed.
     *
     * @return An empty Observable.
     */
    override fun observeReset(): Subscribable<Unit> =
        retryAfterTokenRefresh(updateAll.updateAll())
            .map {
                // Do Nothing
            }
            .subscribeOn(Schedulers.io())
            .run { ObservableSubscription(this) }

    /**
     * Observes the IP geolocation: the device's one while disconnected, otherwise the connected pop's one.
     *
     * @return A [GeoLocation] instance.
     */
    override fun observeRegion(): Subscribable<GeoLocation> =
        vpnManager.getDisconnectedObservable()
            .filter { disconnected ->
                disconnected
            }
            .switchMap {
                // The device's own geolocation is fetched again every time the VPN reports that it
                // is disconnected.
                ipGeoInteractor.fetch()
            }
            .map { response ->
                GeoLocation(response.ip, response.location.latitude, response.location.longitude, response.location.countryCode, response.location.city, response.location.country)
            }
            .switchIfEmpty(
                ipGeoInteractor.fetch()
                    .onErrorResumeNext {
                        // If the fetch fails, falls back to the stored IP; the coordinates come
                        // from the connected pop, not from the IP lookup.
                        val response = IpGeoResponse()
                        response.setIp(geoInfo.ip)
                        Observable.just(response)
                    }
                    .zipWith(vpnManager.getConnectionInfoObservable()) { geoResponse, pop -> GeoLocation(geoResponse.ip, pop.latitude, pop.longitude, pop.countryCode, pop.city, pop.country)
                    }
            )
            .subscribeOn(Schedulers.io())
            .run { ObservableSubscription(this) }

    /**
     * Observes the VPN state with its description.
     *
     * @return A [VpnState] instance.
     */
    override fun observeVpnState(): Subscribable<VpnState> =
        Observable.zip(vpnManager.getStateObservable(),
            vpnManager.getDetailedStateObservable(),
            { state, stateDescriptionRes ->
                val description = context.getString(stateDescriptionRes)
                // Each state is paired by zip with the description emitted at the same position,
                // so both streams must emit in step.
                VpnState(state, description, TransferStats(TransferCounter()))
            })
            .subscribeOn(Schedulers.io())
            .run { ObservableSubscription(this) }

    /**
     * Clears the stored authentication and account information.
     *
     * @return An empty Observable.
     */
    override fun logout(): ObservableSubscription<Unit> {
        // Credentials are cleared at once when logout is called, while the account information is
        // cleared only when the result is subscribed to.
        authInfo.clearAll()
        return Observable.just(Unit)
            .map { accountInfo.clear() }
            .run { ObservableSubscription(this) }
    }

    /**
     * Disconnects the VPN.
     *
     * @return The result of the disconnection.
     */
    override fun disconnect(): Subscribable<Boolean> =
        vpnManager.disconnect()
            .run { ObservableSubscription(this) }

    /**
     * Returns the stored authentication information.
     *
     * @return A [VpnAuthInfo] instance.
     */
    override fun getConfig(): VpnAuthInfo
        {
            // Read from the store each time the property is accessed; nothing is cached here.
            return VpnAuthInfo(authInfo.accessToken,
                authInfo.refreshToken,
                authInfo.accessExpireEpoch,
                authInfo.endEpoch,
                authInfo.accountUpdatedAt,
                authInfo.username,
                authInfo.password
            )
        }

    /**
     * Returns the current connection information; empty when the VPN is not connected.
     *
     * @return A [VpnConnectionInfo] instance.
     */
    override fun getConnectionInfo(): VpnConnectionInfo
        = vpnManager.getStateObservable()
            .first()
            .flatMap { state ->
                if (state != null && state == 2) {
                    // State 2 is the only state that reports server and pop details.
                    Observable.zip(vpnManager.getServerObservable(),
                        vpnManager.getConnectionInfoObservable(),
                        { server, pop -> VpnConnectionInfo(server.name, server.ipAddress, pop.city, pop.countryCode, pop.country)
                        })
                } else {
                    // Any other state, or no state, gives an empty VpnConnectionInfo.
                    Observable.just(VpnConnectionInfo())
                }
            }.toBlocking().first()

    /**
     * Returns a boolean value indicating if the user is logged in.
     *
     * @return A boolean value indicating if the user is logged in.
     */
    fun isLoggedIn(): Boolean =
        authInfo.accessToken != null

    /**
     * Returns the VPN account information.
     *
     * @return A [VpnAccountInfo] instance with the account information.
     */
    override fun getVpnAccountInfo(): VpnAccountInfo
        = VpnAccountInfo(
            accountInfo.getEmail(),
            accountInfo.getAccountStatus(),
            accountInfo.getAccountType(),
            accountInfo.getSubscriptionEnd() > System.currentTimeMillis() / 1000,
            accountInfo.getSubscriptionEnd()
        )

    /**
     * Returns a boolean value indicating if the refresh token is still valid.
     *
     * @return A boolean value indicating if the refresh token is valid.
     */
    override fun isRefreshTokenValid(): Boolean =
        SessionExpiry.isExpiryBeyond72Hours(authInfo.accessExpireEpoch)

    /**
     * Returns the current status of the VPN.
     *
     * @return An integer code that represents the current status of the VPN.
     */
    override fun getVpnState(): Int
        = vpnManager.getCurrentState()

    /**
     * Returns a boolean value indicating if the VPN is not disconnected.
     */
    override fun isConnected(): Boolean
        = !vpnManager.isDisconnected()

    /**
     * Returns a boolean value indicating if the VPN is prepared.
     */
    override fun isVpnPrepared(): Boolean
        = vpnManager.isVpnPrepared()

    /**
     * Sets the SDK locale and updates the data when the device language or country differs from it.
     *
     * @return The result of the update.
     */
    fun setLocale(locale: Locale): ObservableSubscription<Boolean> {
        // Stores a copy so that later changes to the caller's Locale object cannot alter the SDK
        // configuration.
        sdkConfig.locale = locale.clone() as Locale
        // Reads the device language once, when this is called; if both language and country
        // already match, the chain completes without emitting and no update runs.
        return Observable.just(deviceInfo.language)
            .filter { language ->
                (language != locale.language) || (deviceInfo.country != locale.country)
            }
            .flatMap {
                // The device info is overwritten before the update, so a failed update still
                // leaves the new locale recorded, and the next call will not retry.
                deviceInfo.language = sdkConfig.locale.language
                deviceInfo.country = sdkConfig.locale.country
                updateAll.updateForLocale()
            }
            .subscribeOn(Schedulers.io())
            .run { ObservableSubscription(this) }
    }
}
