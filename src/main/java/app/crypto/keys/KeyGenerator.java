package app.crypto.keys;

/**
 * Makes WireGuard key pairs (Curve25519).
 */
public final class KeyGenerator {

    /**
     * Each call makes a new key pair. Only the public key is exposed; the private key stays inside
     * the wrapper.
     */
    public KeyPair generateKeyPair() {
        return new KeyPair(new com.wireguard.crypto.KeyPair());
    }

    /** A new key pair; keys are given in Base64, as WireGuard writes them. */
    public static final class KeyPair {
        private final com.wireguard.crypto.KeyPair keyPair;

        KeyPair(com.wireguard.crypto.KeyPair keyPair) {
            this.keyPair = keyPair;
        }

        public String getPublicKey() {
            return keyPair.getPublicKey().toBase64();
        }
    }
}
