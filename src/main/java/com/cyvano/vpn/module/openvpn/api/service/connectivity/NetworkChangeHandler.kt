/*
 * Watches connectivity changes for an OpenVPN session and decides, for each newly connected
 * network, whether to leave it to the base DeviceStateReceiver, ask the listener for a restart, or
 * stop the tunnel. networkStateChange reads the current network and, for a connected one after the
 * first update, calls isSameNetwork. That method compares against the base class's last connected
 * network and against the Wi-Fi info remembered from the previous Wi-Fi event. The two constructor
 * flags select the outcome. stopOnDifferentNetwork sets the base class's pause and network state,
 * posts its delayed disconnect and then notifies the listener.
 */
package com.cyvano.vpn.module.openvpn.api.service.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import de.blinkt.openvpn.core.DeviceStateReceiver
import de.blinkt.openvpn.core.OpenVPNManagement
import timber.log.Timber

class NetworkChangeHandler(
    management: OpenVPNManagement,
    private val delegate: VpnStopListener,
    private val restartOnChange: Boolean,
    private val disconnectOnChange: Boolean,
) : DeviceStateReceiver(management) {

    /**
     * Wi-Fi info from the previous Wi-Fi event. It is replaced only when the incoming network is
     * Wi-Fi, so a mobile event in between leaves it unchanged.
     */
    private var lastWifiInfo: WifiInfo? = null
    private var isFirstUpdate = true

    private fun isSameNetwork(context: Context, networkInfo: NetworkInfo): Boolean {
        // With no remembered connected network nothing can match, so the change counts as a
        // different network.
        val activeInfo = lastConnectedNetwork ?: return false
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // Captured before the overwrite below so that the comparison uses the earlier access
        // point, not the one just read.
        val previousWifiInfo = lastWifiInfo
        if (networkInfo.type == ConnectivityManager.TYPE_WIFI)
            lastWifiInfo = wifiInfo

        // Between two Wi-Fi connections, compare access point and network id; otherwise type and extra info
        return if (previousWifiInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI && activeInfo.type == ConnectivityManager.TYPE_WIFI) {
            wifiInfo.bssid == previousWifiInfo.bssid && wifiInfo.networkId == previousWifiInfo.networkId
        } else activeInfo.type == networkInfo.type && activeInfo.extraInfo == networkInfo.extraInfo
    }

    private fun stopOnDifferentNetwork() {
        // A pending disconnect becomes DISCONNECTED. The user-pause state is then also set to
        // DISCONNECTED before the delayed disconnect runnable is posted.
        if (network == DeviceStateReceiver.connectState.PENDINGDISCONNECT) {
            network = DeviceStateReceiver.connectState.DISCONNECTED
        }
        Timber.e("Different type of network, stopping")

        userpause = DeviceStateReceiver.connectState.DISCONNECTED
        mDisconnectHandler.post(mDelayDisconnectRunnable)
        delegate.onStopRequested(VpnStopListener.StopReason.DifferentNetwork)
    }

    override fun networkStateChange(context: Context) {
        val networkInfo = getCurrentNetworkInfo(context)

        // The first event after creation always goes to the base class without comparison, because
        // isFirstUpdate is cleared at the end of every call. Missing or not-connected networks
        // also go straight there.
        if (isFirstUpdate || networkInfo == null || networkInfo.state != NetworkInfo.State.CONNECTED)
            super.networkStateChange(context)
        else {
            val isSameNetwork = isSameNetwork(context, networkInfo)
            // A different network is tolerated unless disconnect-on-change is set; then the tunnel
            // is stopped.
            if (!isDisconnectOnChange() || isSameNetwork) {
                // No restart is requested while a disconnect is pending. For example, with
                // different network, pending true and restart true, only the base handling runs.
                val disconnecting = getNetworkState() == DeviceStateReceiver.connectState.PENDINGDISCONNECT
                if (!isSameNetwork && !disconnecting && isRestartOnChange()) {
                    Timber.e("Different type of network, restarting")
                    delegate.onRestartRequested()
                }

                super.networkStateChange(context)
            } else stopOnDifferentNetwork()
        }

        isFirstUpdate = false
    }

    fun getNetworkType(context: Context): Int {
        // -1 (no type) while no network is active.
        return getCurrentNetworkInfo(context)?.type ?: -1
    }

    fun isDisconnectOnChange(): Boolean {
        return disconnectOnChange
    }

    fun isRestartOnChange(): Boolean {
        return restartOnChange
    }
}
