/*
 * Stand-in for strongSwan Android's LocalCertificateKeyStoreProvider (org.strongswan.android.security):
 * the security provider of the app's own certificates. The stand-in engine uses no local
 * certificates, so the provider offers no key store.
 */
package org.strongswan.android.security;

import java.security.Provider;

public class LocalCertificateKeyStoreProvider extends Provider {

    public LocalCertificateKeyStoreProvider() {
        super("LocalCertificateKeyStoreProvider", 1.0, "KeyStore provider for local certificates");
    }
}
