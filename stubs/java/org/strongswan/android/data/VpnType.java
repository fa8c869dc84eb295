/* Stand-in for strongSwan Android's VpnType (org.strongswan.android.data): the IKEv2 authentication kinds. */
package org.strongswan.android.data;

public enum VpnType {
    IKEV2_EAP(true, false),
    IKEV2_CERT(false, true),
    IKEV2_CERT_EAP(true, true),
    IKEV2_EAP_TLS(false, true),
    IKEV2_BYOD_EAP(true, false);

    private final boolean userPass;
    private final boolean userCertificate;

    VpnType(boolean userPass, boolean userCertificate) {
        this.userPass = userPass;
        this.userCertificate = userCertificate;
    }

    /** The client authenticates with a user name and password. */
    public boolean hasUserPass() {
        return userPass;
    }

    /** The client authenticates with a certificate of its own. */
    public boolean hasUserCertificate() {
        return userCertificate;
    }
}
