package vpn.openvpn.auth

/**
 * How the OpenVPN client proves who it is: a user name and password (the CA is the app's own), or
 * its own certificate and key with the CA that issued them.
 */
sealed class OpenVpnAuth {

    /**
     * Carries no CA; with a password the app's own CA is used.
     */
    class PasswordAuth(val username: String, val password: String) : OpenVpnAuth()

    class CertificateAuth(
        val ca: String,
        val cert: String,
        val key: String,
        val crl: String,
        val extraCerts: List<String>
    ) : OpenVpnAuth()
}
