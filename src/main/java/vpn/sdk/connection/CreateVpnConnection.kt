@file:JvmName("CreateVpnConnection")

package vpn.sdk.connection

import app.pop.model.Server
import app.sdk.vpn.service.core.setup.notification.config.NotificationConfiguration
import app.vpn.config.ConnectionConfiguration
import app.vpn.config.VpnConfiguration
import app.vpn.model.ApiAuthMode
import app.vpn.model.TransportProtocol
import app.vpn.model.VpnPort
import app.vpn.model.VpnProtocol
import app.vpn.model.RequestOptions
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import vpn.sdk.config.SdkConfig
import vpn.sdk.model.VpnNotification
import app.vpn.model.VpnServer

/**
 * What the VPN manager needs to connect to [server] as [options] ask: the server (the cached one
 * when the load balancer picked it), the port, transport, protocol, scramble and reconnect asked for, the VPN
 * credentials with the SDK's auth suffix, and the two notifications. The options' host is the
 * gateway's identity, used as the IKEv2 remote id when the protocol record has none.
 */
fun createVpnConnection(
    server: VpnServer,
    notification: VpnNotification,
    vpnRevokedNotification: VpnNotification,
    options: RequestOptions,
    sdkConfig: SdkConfig
): ConnectionConfiguration {
    // With no cached server record, one is built from the name and host: empty pop, no
    // maintenance, none scheduled, marked as existing.
    val vpnServer = server.server ?: Server.builder()
        .setName(server.name)
        .setIpAddress(server.host)
        .setPop("")
        .setMaintenance(false)
        .setScheduledMaintenance(0)
        .setExists(true)
        .build()
    val vpnConfiguration = VpnConfiguration(
        vpnServer,
        options.host,
        options.isScrambleOn,
        options.isReconnectOn,
        VpnPort(options.port?.port ?: 0),
        if (options.vpnProtocol == VpnProtocol.PROTOCOL_TCP) TransportProtocol.TCP else TransportProtocol.UDP,
        options.connectionProtocol,
        if (options.isLoggingEnabled) 5 else 1,
        emptyList(),
        false,
        false,
        ApiAuthMode.BEARER_TOKEN_AUTH
    )
    // The engine gets the user name with the SDK's auth suffix appended, e.g. "user" and "-sfx"
    // give "user-sfx"; the password is passed as given.
    return ConnectionConfiguration(
        vpnConfiguration,
        NotificationConfiguration(notification.notification, notification.id),
        VpnCredentials(options.username + sdkConfig.authSuffix, options.password),
        NotificationConfiguration(vpnRevokedNotification.notification, vpnRevokedNotification.id)
    )
}

/** The VPN credentials of a connection request (the login reply's are read from JSON only). */
private class VpnCredentials(private val user: String, private val pass: String?) : LoginCredentials() {

    override fun getUsername(): String = user

    /**
     * May be null; it is returned as the request gave it.
     */
    override fun getPassword(): String? = pass
}
