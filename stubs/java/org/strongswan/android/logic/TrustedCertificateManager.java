/* Stand-in for strongSwan Android's TrustedCertificateManager (org.strongswan.android.logic): the device's CA certificates. */
package org.strongswan.android.logic;

import android.util.Log;

import java.security.KeyStore;

public final class TrustedCertificateManager {

    private static final TrustedCertificateManager instance = new TrustedCertificateManager();

    private volatile KeyStore store;

    private TrustedCertificateManager() {
    }

    public static TrustedCertificateManager getInstance() {
        return instance;
    }

    /** Loads the device's CA store; where there is none (off a device), none is kept. */
    public void load() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            store = keyStore;
        } catch (Exception e) {
            Log.w("TrustedCertificateManager", "no CA store: " + e);
        }
    }
}
