/*
 * Bundles an OpenVPN connection's settings, credentials, two notifications and extra configuration
 * text so VpnController.connect can turn them into a running module.
 */
package app.sdk.openvpn.config

import android.content.Context
import app.network.NetworkStateProvider
import vpn.api.VpnStateManager
import vpn.api.attachment.AdditionalConfigurationAttachment
import vpn.api.configuration.ConfigurationFactory
import vpn.api.notification.ConnectionNotification
import vpn.openvpn.auth.OpenVpnAuth
import vpn.openvpn.connection.OpenVpnModule

/**
 * The settings of one OpenVPN connection; each call creates a new [OpenVpnModule] for them.
 */
class OpenVpnConnection(
    private val connectionConfiguration: ConnectionConfiguration,
    private val credentials: OpenVpnAuth,
    private val notificationConfiguration: ConnectionNotification,
    private val vpnRevokedNotification: ConnectionNotification,
    private val additionalConfigurationAttachment: AdditionalConfigurationAttachment
) : ConfigurationFactory<OpenVpnModule> {

    /**
     * VpnControllerImpl passes itself as vpnStateManager, so the new module's state, traffic and
     * log reports reach the controller's listeners; the same configuration objects are shared by
     * every module built from this instance.
     */
    override fun createConfiguration(
        context: Context,
        vpnStateManager: VpnStateManager,
        networkStateProvider: NetworkStateProvider
    ): OpenVpnModule = OpenVpnModule(context, connectionConfiguration, credentials, vpnStateManager,
        networkStateProvider, notificationConfiguration, vpnRevokedNotification, additionalConfigurationAttachment)
}
