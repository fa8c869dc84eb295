@file:JvmName("StrongSwanVpnProfileFactory")

package app.vpn.profile

import java.util.SortedSet

/**
 * Builds a [StrongSwanVpnProfile] from Kotlin by argument names; the certificate aliases, the
 * local id and the MTU are left out.
 */
fun StrongSwanVpnProfile(
    vpnType: VpnType,
    hostName: String?,
    username: String?,
    password: String?,
    remoteId: String?,
    port: Int?,
    splitTunneling: SortedSet<String>?
): StrongSwanVpnProfile = StrongSwanVpnProfile(hostName, username, password, null, null, remoteId,
    null, null, port, splitTunneling, vpnType)
