package app.crypto.keys;

import crypto.curve25519.Curve25519KeyPair;

/**
 * Makes WireGuard key pairs (Curve25519).
 */
public final class KeyGenerator {

    public KeyPair generateKeyPair() {
        return new KeyPair(new Curve25519KeyPair());
    }

    /** A new key pair; keys are given in Base64, as WireGuard writes them. */
    public static final class KeyPair {
        private final Curve25519KeyPair keyPair;

        KeyPair(Curve25519KeyPair keyPair) {
            this.keyPair = keyPair;
        }

        public String getPublicKey() {
            return keyPair.getPublicKey().toBase64();
        }
    }
}
