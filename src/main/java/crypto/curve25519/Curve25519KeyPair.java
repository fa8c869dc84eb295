package crypto.curve25519;

import androidx.annotation.NonNull;

public class Curve25519KeyPair {
    private final Curve25519Key privateKey;
    private final Curve25519Key publicKey;

    public Curve25519KeyPair() {
        this(Curve25519Key.generatePrivateKey());
    }

    /**
     * The public key is derived once here; a null privateKey throws NullPointerException.
     */
    public Curve25519KeyPair(Curve25519Key privateKey) {
        this.privateKey = privateKey;
        this.publicKey = Curve25519Key.derivePublicKey(privateKey);
    }

    @NonNull
    public Curve25519Key getPublicKey() {
        return this.publicKey;
    }
}
