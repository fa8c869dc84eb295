/*
 * Adapts strongSwan's VPN state service to the SDK's VpnModule interface. Creating the object
 * binds to the service; the bound service later arrives in setService, which attaches
 * notifications, registers this object as a state listener and runs any connect that was requested
 * before binding finished. connect writes the profile into strongSwan's profile database and
 * starts the tunnel, while stateChanged maps strongSwan states to the integer states and string
 * resources sent to VpnStateManager. Access to the bound service is guarded by a ReentrantLock
 * that connect, disconnect, setService and connectToService take.
 */
package app.vpn.state

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanVpnStateService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnProfileDataSource
import org.strongswan.android.logic.VpnStateService
import app.log.Log.Logger
import vpn.api.VpnModule
import vpn.api.VpnStateManager
import app.network.NetworkStateProvider
import vpn.api.notification.ConnectionNotification
import org.vpn.surf.R

class StrongSwanConnection(
    private val context: Context,
    private val vpnStateManager: VpnStateManager,
    private val networkStateProvider: NetworkStateProvider,
    private val notificationConfiguration: ConnectionNotification,
    private val revokedNotification: ConnectionNotification,
    private val vpnProfile: VpnProfile
) : VpnModule, VpnStateServiceHolder, VpnStateService.VpnStateListener {

    /**
     * Volatile because stateChanged reads it without taking the lock.
     */
    @Volatile
    private var vpnStateService: VPNModuleStrongSwanVpnStateService? = null
    private val serviceConnection = VpnStateServiceConnection(this)

    /**
     * Holds 0 (disconnected), 1 (connecting) or 2 (connected), as set by stateChanged and the
     * no-network path.
     */
    @Volatile
    private var state = 0

    /**
     * Set when connect arrives before the service is bound, so setService can start the connection
     * later.
     */
    private val connectPending: AtomicBoolean = AtomicBoolean(false)
    private val lock: ReentrantLock?

    init {
        Logger.log("StrongSwanConnection($this) init Thread:" + Thread.currentThread())
        // BIND_AUTO_CREATE starts the service if needed; the bound service comes back through
        // serviceConnection, which holds this instance.
        context.bindService(Intent(context, VPNModuleStrongSwanVpnStateService::class.java), serviceConnection,
            Context.BIND_AUTO_CREATE)
        lock = ReentrantLock()
    }

    override fun setService(svc: VpnStateService?) {

        try {
            Logger.log("[VPN MODULE] - StrongSwanConnection($this) setting vpnStateService: $svc,Thread: ${Thread.currentThread()}")
            lock?.lock()
            // The old service is detached first so it no longer calls stateChanged on this object.
            vpnStateService?.unregisterListener(this)
            // The binding was made on this object's context in init, so it is released there.
            vpnStateService?.let { context.unbindService(serviceConnection) }
            // The cast throws ClassCastException if the bound service is not a
            // VPNModuleStrongSwanVpnStateService; a null svc (the service went away) only clears it.
            val service = svc as VPNModuleStrongSwanVpnStateService? ?: run { vpnStateService = null; return }
            // Notifications are set before the listener and any pending connect, so the first
            // connection already uses them.
            service.setNotification(notificationConfiguration)
            service.setFallbackNotification(revokedNotification)
            service.registerListener(this)
            vpnStateService = service
            // compareAndSet clears the flag as it reads it, so one pending request starts exactly
            // one connection; connectToService locks again on this thread, which ReentrantLock
            // permits.
            if (connectPending.compareAndSet(true, false)) {
                connectToService()
            }
        } finally {
            if (lock != null && lock.isLocked) {
                lock.unlock()
            }
        }
    }

    /**
     * Optional fields are left out rather than stored empty: a null port adds no "port" key, and a
     * null or empty split tunneling value adds no "split_tunneling" key.
     */
    private fun buildProfileBundle(vpnProfile: VpnProfile): Bundle {
        val bundle = Bundle()
        bundle.putString("_uuid", vpnProfile.uuid.toString())
        bundle.putString("username", vpnProfile.username)
        bundle.putString("password", vpnProfile.password)
        val port = vpnProfile.port
        if (port != null) {
            bundle.putInt("port", port.toInt())
        }
        val splitTunneling = vpnProfile.splitTunneling
        if (splitTunneling != null) {
            if (splitTunneling.isNotEmpty()) {
                bundle.putString("split_tunneling", vpnProfile.splitTunneling)
            }
        }
        return bundle
    }

    @Synchronized
    override fun connect() {
        Logger.log("[VPN MODULE] - StrongSwan connect")

        try {
            lock?.lock()

            if (vpnStateService == null) {
                connectPending.set(true)
            } else {
                connectToService()
            }
        } finally {
            if (lock != null && lock.isLocked) {
                lock.unlock()
            }
        }
    }

    @Synchronized
    override fun disconnect() {
        Logger.log("[VPN MODULE] - StrongSwan disconnect")


        try {
            lock?.lock()
            val strongSwanState = vpnStateService?.state

            if (strongSwanState == VpnStateService.State.CONNECTING || strongSwanState == VpnStateService.State.CONNECTED) {
                vpnStateService?.disconnectVpn()
            }
        } finally {
            if (lock != null && lock.isLocked) {
                lock.unlock()
            }
        }
    }

    private fun connectToService() {
        // 2: network not available
        if (networkStateProvider.getNetworkState() == 2) {
            Logger.log("[VPN MODULE] - Network not available")
            // Reports disconnected with the no-network message and makes no attempt to connect.
            vpnStateManager.updateState(
                0,
                R.string.vpn_api_state_no_network
            )
            state = 0
            return
        }

        // Connecting is reported right away, before strongSwan's own callback; the state field
        // itself changes only in stateChanged.
        vpnStateManager.updateState(
            1,
            R.string.vpn_api_state_connecting
        )

        Logger.log("[VPN MODULE] - Opening data source")
        // The profile is stored in strongSwan's database because the service connects from stored
        // profiles, keyed by the uuid also sent in the bundle.
        val profileDataSource = VpnProfileDataSource(context)
        profileDataSource.open()
        val existingProfile =
            profileDataSource.getVpnProfile(vpnProfile.uuid)

        // let runs only for an existing profile, so updated is null exactly when none was found
        // and the profile is inserted; an update returning false does not lead to an insert.
        val updated:Boolean? = existingProfile?.let  {
            profileDataSource.updateVpnProfile(vpnProfile)
        }

        if (updated == null) {
            profileDataSource.insertProfile(vpnProfile)
        }

        profileDataSource.close()

        Logger.log("[VPN MODULE] - Connecting to service")
        try {
            lock?.lock()
            // If the service was lost meanwhile, the safe call skips the connect silently.
            vpnStateService?.connect(buildProfileBundle(vpnProfile), true)
        } finally {
            if (lock != null && lock.isLocked) {
                lock.unlock()
            }
        }
        connectPending.set(false)
    }

    /**
     * Returns the last mapped state, not a live query of the service.
     */
    override fun getState(): Int {
        return state
    }

    /**
     * Called by strongSwan on each state change; states other than the four mapped ones leave the
     * field unchanged and send no update.
     */
    override fun stateChanged() {
        Logger.log("[VPN MODULE] - StrongSwanConnection($this) stateChanged " + vpnStateService?.state +
                ", Thread:" + Thread.currentThread())
        val state: Pair<Int, Int>? = when (vpnStateService?.state) {
            VpnStateService.State.CONNECTING -> Pair(
                1,
                R.string.vpn_api_state_connecting
            )
            VpnStateService.State.CONNECTED -> Pair(
                2,
                R.string.vpn_api_state_connected
            )
            VpnStateService.State.DISCONNECTING,
            VpnStateService.State.DISABLED -> Pair(
                0,
                R.string.vpn_api_state_disconnected
            )
            else -> null
        }

        if (state != null) {
            // The local pair shadows the field, so the field is written through this.
            this.state = state.first
            vpnStateManager.updateState(state.first, state.second)
        }
    }
}
