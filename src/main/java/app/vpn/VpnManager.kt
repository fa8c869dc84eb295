/*
 * Drives the device VPN through a VpnController and turns its callbacks into Rx streams for the
 * connection state, the detailed label, the server, the pop, the maintenance status and data
 * usage. connect() checks VPN consent, asks VpnConnector for VpnOptions, then openConnection
 * builds an OpenVPN or IKEv2 configuration, joins the server to its pop, publishes both and starts
 * the controller. Controller callbacks come back through onStateChanged, which drops repeats,
 * starts or stops traffic tracking, refreshes maintenance and geo info, and only then publishes.
 * BehaviorSubjects hold the latest values, and blocking first() calls read them synchronously.
 */
package app.vpn

import android.content.Context
import android.net.VpnService
import com.app.client.api.pop.NoRelatedPopException as PopException
import app.log.Log.Logger as Log
import app.pop.model.Pop
import app.pop.model.Server
import vpn.openvpn.auth.OpenVpnAuth.PasswordAuth
import app.sdk.openvpn.config.OpenVpnConfig
import app.sdk.openvpn.config.OpenVpnConnection
import app.sdk.openvpn.config.OpenVpnTransport
import app.sdk.openvpn.config.ConnectionConfiguration as OpenVpnConnectionConfiguration
import app.sdk.vpn.VpnController
import app.sdk.vpn.VpnControllerImpl
import app.sdk.vpn.VpnDataTransfer
import app.sdk.vpn.VpnEventListener
import app.sdk.vpn.VpnLog
import vpn.api.attachment.AdditionalConfigurationAttachment
import vpn.api.attachment.ConfigDirective
import vpn.api.configuration.ConfigurationFactory
import vpn.api.raw.RawStringLoader
import app.vpn.config.ConnectionConfiguration
import app.vpn.config.GeoInfoUpdater
import app.vpn.config.TrafficHistory
import app.vpn.config.VpnConnector
import app.vpn.config.VpnMaintenance
import app.vpn.config.VpnOptions
import app.vpn.config.StrongSwanConfigurationFactory
import app.vpn.model.ConnectionProtocol
import app.vpn.profile.StrongSwanVpnProfile
import app.vpn.profile.VpnType
import com.app.client.api.transfer.TimedDataTransfer as DataUsageRecord
import app.vpn.transfer.NullDataUsageRecord
import app.vpn.update.ServerToJoinMapper
import rx.Observable
import rx.Scheduler
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.Subject
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.vpn.surf.R

/**
 * This class is used to interact with vpn service
 */
@Singleton
class VpnManager @Inject constructor(
    private val context: Context,
    private val serverRepository: ServerRepository,
    private val vpnConnector: VpnConnector,
    private val serverToPopJoinFunction: ServerToJoinMapper,
    private val vpnGeoManager: GeoInfoUpdater
) : VpnEventListener {

    private var listener: StatusListener? = null
    /**
     * One core thread, one maximum thread and an unbounded queue, so work subscribed here from
     * connect and disconnect runs one task at a time, in the order it was submitted.
     */
    private val scheduler: Scheduler = Schedulers.from(
        ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(), VpnThreadFactory)
    )
    /**
     * Built here rather than injected; init registers this manager as its listener, so callbacks
     * can arrive as soon as the singleton exists.
     */
    private val vpnController: VpnController = VpnControllerImpl(context)
    /**
     * Started when the state reaches connected and stopped on disconnected or error.
     */
    private val connectionTracker = TrafficHistory()
    /**
     * Has no seed value, so latestServer stays null until openConnection publishes a server; late
     * subscribers get the last server published.
     */
    private val serverSubject: Subject<Server, Server> = BehaviorSubject.create()
    private val connectionInfoSubject: Subject<Pop, Pop> = BehaviorSubject.create()
    /**
     * Fed only by refreshMaintenanceStatus; errors are logged and never pushed here, so the
     * subject keeps its last value.
     */
    private val maintenanceSubject: Subject<VpnMaintenance, VpnMaintenance> = BehaviorSubject.create()

    // State codes: 0 disconnected, 1 connecting, 2 connected, 3 error
    private val vpnStateSubject: Subject<Int, Int> = BehaviorSubject.create(0)
    /**
     * Seeded with an empty record so subscribers get a value before any traffic; it is updated
     * only while the state is 2.
     */
    private val dataUsageSubject: Subject<DataUsageRecord, DataUsageRecord> =
        BehaviorSubject.create(NullDataUsageRecord())
    /**
     * Seeded with the disconnected label so it matches the initial state 0 in vpnStateSubject.
     */
    private val vpnDetailedStateSubject: Subject<Int, Int> =
        BehaviorSubject.create(R.string.vpn_api_state_disconnected)

    init {
        vpnController.addListener(this)
    }

    private fun openConnection(options: VpnOptions): Boolean {
        Log.info("Connection created for protocol ${options.connectionProtocol.protocolName}")

        // The configuration is built before the pop join, so a null required option fails through
        // !! here, before any server or pop is published.
        val config: ConfigurationFactory<*> = when (options.connectionProtocol) {
            ConnectionProtocol.OPENVPN -> buildOpenVpnConfig(options)
            ConnectionProtocol.IKEV2 -> buildStrongSwanConfig(options)
            ConnectionProtocol.WIREGUARD -> buildWireGuardConfig(options)
        }

        // The server is joined to its pop before connecting; if the join gives nothing,
        // PopException sends the state to 3 and no connection is attempted. It runs on the worker
        // thread, so a disconnect asked for meanwhile waits for this connect.
        Observable.just(options.server)
            .flatMap(serverToPopJoinFunction)
            .switchIfEmpty(Observable.error(PopException()))
            .toBlocking()
            .subscribe(
                {
                    // Server and pop are published before the controller starts, so a later
                    // connected callback can read both for the geo update.
                    serverSubject.onNext(options.server)
                    connectionInfoSubject.onNext(it.pop())

                    vpnController.connect(config)
                },
                {
                    // The error goes straight through onStateChanged, so the state becomes 3 and
                    // tracking stops. Passing an error handler keeps the blocking subscribe from
                    // throwing.
                    onStateChanged(3, R.string.vpn_state_label_error_getting_pop)
                    Log.error(it, "Failed to update server")
                })

        // Runs after the pop join above, so maintenance status follows the server it published.
        refreshMaintenanceStatus()
        // Always true, even when the pop join fails; that failure is reported only through the
        // state streams.
        return true
    }

    /**
     * Each call adds a new one-shot subscription that is never stored. The result replaces the
     * value in maintenanceSubject, and failures are only logged by MaintenanceErrorHandler.
     */
    private fun refreshMaintenanceStatus() {
        // serverSubject starts empty, so nothing is looked up until a server has been published;
        // one server is looked up per call.
        getServerObservable()
            .filter(ServerPresentFilter)
            .take(1)
            .flatMap { server -> serverRepository.getServerStatus(server) }
            .subscribe({ maintenanceSubject.onNext(it) }, MaintenanceErrorHandler)
    }

    /**
     * Requires a protocol, credentials, a server, a notification configuration and a revoked
     * notification; any null among them throws a NullPointerException through !!.
     */
    private fun buildOpenVpnConfig(options: VpnOptions): OpenVpnConnection {
        val protocol = options.protocol!!
        val credentials = options.credentialsAuthentication!!
        val server = options.server!!
        val host = server.ipAddress
        val commonName = server.ipAddress

        val openVpnAttachment: AdditionalConfigurationAttachment = OpenVpnConfig()
        if (options.isScrambleOn) {
            // Needs a non-null scrambleWord whenever scrambling is on.
            openVpnAttachment.addDirective(ConfigDirective("obfuscate", protocol.scrambleWord!!))
        }
        if (!options.isReconnectOn) {
            // With reconnect off, the USR1 restart signal is remapped to SIGTERM, so a restart
            // ends the session instead.
            openVpnAttachment.addLine("remap-usr1 SIGTERM")
        }

        openVpnAttachment.addLine("verb ${options.debugLevel}")
        // Appended after the verb line, so the extra lines from the raw resource come last in the
        // attachment.
        openVpnAttachment.addLine(
            RawStringLoader(context, R.raw.openvpn_config_extras).load())

        // Locale.ENGLISH keeps lowercasing independent of the device locale. "TCP" or "tcp"
        // selects TCP; "udp" or any other value selects UDP, and a null protocol throws.
        val transport = when (protocol.protocol!!.toLowerCase(Locale.ENGLISH)) {
            "tcp" -> OpenVpnTransport.TCP
            else -> OpenVpnTransport.UDP
        }
        Log.info("OpenVpnEncryption Port: ${protocol.port}")
        Log.info("OpenVpnEncryption Protocol: $transport")
        Log.info("Server Name: $commonName")
        Log.info("Server Host: $host")

        val connectionConfiguration = OpenVpnConnectionConfiguration(
            host = host,
            transport = transport,
            cipher = protocol.cipher,
            port = protocol.port,
            localLanAllowed = options.isLocalLanAllowed,
            useNoVpnAddress = true,
            shouldOverrideMobileMtu = options.isShouldOverrideMobileMtu,
            splitTunnelApps = options.splitTunnelApps
        )
        val authentication = PasswordAuth(username = credentials.username,
            password = credentials.password)

        return OpenVpnConnection(
            connectionConfiguration = connectionConfiguration,
            credentials = authentication,
            notificationConfiguration = options.notificationConfiguration!!,
            vpnRevokedNotification = options.vpnRevokedNotification!!,
            additionalConfigurationAttachment = openVpnAttachment)
    }

    /**
     * Uses safe calls, so a missing protocol, server or credentials leaves those profile fields
     * null instead of throwing. Only the two notification values are required.
     */
    private fun buildStrongSwanConfig(options: VpnOptions): StrongSwanConfigurationFactory {
        Log.info("StrongSwan configuration requested")

        val protocolRemoteId = options.protocol?.remoteId
        val connectionConfiguration = StrongSwanVpnProfile(
            vpnType = VpnType.IKEV2_EAP,
            hostName = options.server?.ipAddress,
            username = options.credentialsAuthentication?.username,
            password = options.credentialsAuthentication?.password,
            remoteId = if (protocolRemoteId.isNullOrBlank()) {
                // The protocol's remoteId wins unless it is null, empty or whitespace. For
                // example, "  " falls back to options.remoteId.
                options.remoteId
            } else protocolRemoteId,
            port = options.protocol?.port,
            splitTunneling = options.splitTunnelApps.toSortedSet())

        Log.debug("StrongSwan Configuration: $connectionConfiguration")
        return StrongSwanConfigurationFactory(connectionConfiguration,
            options.notificationConfiguration!!, options.vpnRevokedNotification!!)
    }

    private fun buildWireGuardConfig(options: VpnOptions): Nothing {
        Log.info("WireGuard configuration requested")
        throw NullPointerException()
    }

    fun isVpnPrepared(): Boolean {
        return try {
            // VpnService.prepare returns null once the user has granted VPN consent. Any exception
            // is logged and counted as not prepared.
            VpnService.prepare(context) == null
        } catch (e: Exception) {
            Log.error(e, "Error preparing the VPN")
            false
        }
    }

    override fun onDataTransferred(vpnDataTransferred: VpnDataTransfer) {
        Log.debug("Transferred %d up, %d down",
            vpnDataTransferred.upload, vpnDataTransferred.download)

        // Reads the state with a blocking call, which returns at once because the subject is
        // seeded. Transfers reported while connecting or disconnected are dropped.
        if (getCurrentState() == 2) {
            dataUsageSubject.onNext(DataUsageRecord(vpnDataTransferred))
        }
    }

    override fun onStateChanged(state: Int, detailedState: Int) {
        // A callback is ignored only when both values match the current ones. A repeated (1, X) is
        // dropped, but (1, Y) after (1, X) passes and publishes the new label.
        if (state == getCurrentState() && detailedState == latestDetailedState) {
            return
        }

        // Any state outside 0 to 3 returns without publishing anything.
        when (state) {
            // disconnected or error
            0, 3 -> {
                Log.info("Vpn state: DISCONNECTED")
                connectionTracker.stop()
            }

            1 -> {
                Log.info("Vpn state: CONNECTING")
                refreshMaintenanceStatus()
            }

            2 -> {
                Log.info("Vpn state: CONNECTED")

                // A connected callback that only repeats the current detailed label ends here,
                // before geo info, maintenance refresh and tracking start again and before anything is
                // published.
                if (detailedState == latestDetailedState) {
                    return
                }

                // Runs only after openConnection has published both a server and a pop.
                if (latestServer != null && latestConnectionInfo != null) {
                    vpnGeoManager.updateGeoInfo(latestServer!!, latestConnectionInfo!!)
                }

                refreshMaintenanceStatus()
                connectionTracker.start()
            }

            else -> return
        }

        // The numeric state is published before the detailed label, so a state subscriber that
        // reads the label synchronously may still see the previous one.
        vpnStateSubject.onNext(state)
        vpnDetailedStateSubject.onNext(detailedState)
        listener?.onStatusChanged(state)
    }

    override fun onVpnLog(vpnLog: VpnLog) {
        Log.debug("VPN Log: [%s] %s", vpnLog.tag, vpnLog.message)
    }

    /**
     * Returns a cold Observable, so nothing happens until it is subscribed. The emitted server
     * only starts the chain. A missing VPN consent becomes an error before VpnConnector is asked
     * for anything.
     */
    fun connect(connectionConfiguration: ConnectionConfiguration): Observable<Boolean> {
        Log.info("connecting")
        Timber.d("Requesting connection to Router")

        return Observable.just(connectionConfiguration.vpnConfiguration.server)
            .map {
                Log.debug("Starting connection")
                if (!isVpnPrepared()) {
                    val errorMessage = "VPN Service must be prepared before connecting"
                    Log.warn(errorMessage)
                    throw Throwable(errorMessage)
                }
            }
            .switchMap {
                // Only WireGuard publishes a connecting state here; for the other protocols the
                // state comes from controller callbacks.
                when (connectionConfiguration.vpnConfiguration.connectionProtocol) {
                    ConnectionProtocol.WIREGUARD ->
                        onStateChanged(1,
                            R.string.vpn_state_label_getting_wireguard_config)

                    else -> {}
                }

                // Each VpnOptions this emits goes to openConnection, which opens a connection for
                // it.
                vpnConnector.connect(connectionConfiguration.vpnConfiguration,
                    connectionConfiguration.loginCredentials,
                    connectionConfiguration.notificationConfiguration,
                    connectionConfiguration.vpnRevokedNotification)
            }
            .map { connection ->
                openConnection(connection)
                // Always emits true, because openConnection always returns true.
                true
            }
            .subscribeOn(scheduler)
            .onErrorResumeNext { throwable ->
                when (connectionConfiguration.vpnConfiguration.connectionProtocol) {
                    // A WireGuard failure reports state 0 with the error label, not state 3.
                    ConnectionProtocol.WIREGUARD ->
                        onStateChanged(0,
                            R.string.vpn_state_label_error_getting_wireguard_config)

                    else -> {}
                }

                Log.error("Error during connection", throwable)
                // The error is emitted again after logging, so the subscriber still sees the
                // failure.
                Observable.error(throwable)
            }
    }

    /**
     * getDisconnectedObservable emits a single value, and the controller's disconnect is called
     * whatever that value is, even when the VPN is already disconnected. The result emits true, or
     * false after a logged failure, and never errors.
     */
    fun disconnect(): Observable<Boolean> {
        Log.info("disconnecting")

        return getDisconnectedObservable()
            .flatMap {
                vpnController.disconnect()
                Observable.just(true)
            }
            .onErrorReturn(DisconnectErrorHandler)
            .subscribeOn(scheduler)
    }

    /**
     * Exposed typed as Observable so callers can only read; new subscribers get the latest pop at
     * once.
     */
    fun getConnectionInfoObservable(): Observable<Pop> =
        connectionInfoSubject

    fun getServerObservable(): Observable<Server> =
        serverSubject

    /**
     * Never blocks for long, because vpnStateSubject is seeded with 0.
     */
    fun getCurrentState(): Int = getStateObservable().toBlocking().first()

    fun getDetailedStateObservable(): Observable<Int> {
        return vpnDetailedStateSubject
    }

    fun getStateObservable(): Observable<Int> {
        return vpnStateSubject
    }

    fun isDisconnected(): Boolean = getDisconnectedObservable().toBlocking().first()

    fun getDisconnectedObservable(): Observable<Boolean> {
        // first() makes this emit one value and complete; the value is true only for states 0 and
        // 3.
        return vpnStateSubject.map(DisconnectedStateFilter).first()
    }

    /**
     * The cast reads the BehaviorSubject's current value, which is null until something has been
     * published.
     */
    private val latestConnectionInfo: Pop?
        get() = (connectionInfoSubject as BehaviorSubject<Pop>).value

    private val latestServer: Server?
        get() = (serverSubject as BehaviorSubject<Server>).value

    /**
     * A synchronous read that returns at once, because the detailed subject is seeded.
     */
    private val latestDetailedState: Int
        get() = getDetailedStateObservable().toBlocking().first()

    /**
     * Lets only non-null servers reach the maintenance lookup.
     */
    private object ServerPresentFilter : Func1<Server?, Boolean> {
        override fun call(server: Server?): Boolean {
            return server != null
        }
    }

    private object MaintenanceErrorHandler : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            Log.error(throwable, "Failed to retrieve and update maintenance state")
        }
    }

    /**
     * Used in map rather than filter; it gives true for 0 or 3 and false for anything else,
     * including null.
     */
    private object DisconnectedStateFilter : Func1<Int?, Boolean> {
        override fun call(state: Int?): Boolean {
            return state == 0 || state == 3
        }
    }

    private object VpnThreadFactory : ThreadFactory {
        override fun newThread(runnable: Runnable): Thread {
            // Every thread the pool creates gets the same name, which makes the connect and
            // disconnect work easy to pick out in thread dumps.
            return Thread(runnable, "VpnThread")
        }
    }

    /**
     * Turns a disconnect failure into a logged false emission, so disconnect() completes normally.
     */
    private object DisconnectErrorHandler : Func1<Throwable, Boolean> {
        override fun call(throwable: Throwable): Boolean {
            Log.error(throwable, "Failed to disconnect")
            return false
        }
    }
}
