package crypto.curve25519;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import androidx.annotation.NonNull;

final public class Curve25519Key {
    private final byte[] keyBytes;

    /**
     * Copies the array, so later changes by the caller do not reach the key.
     */
    private Curve25519Key(byte[] bytes) {
        this.keyBytes = Arrays.copyOf(bytes, bytes.length);
    }

    /**
     * Encodes 3 bytes as 4 standard Base64 characters without a table or branches. Each masked
     * term adds an offset once the sextet passes 25, 51, 61 or 62: 26 gives 65 + 26 + 6 = 'a', and
     * 62 gives '+'.
     */
    private static void encodeBase64Block(@NonNull byte[] in, int inOffset, @NonNull char[] out, int outOffset) {
        byte[] sextets = new byte[4];
        sextets[0] = (byte)(in[inOffset] >>> 2 & 63);
        sextets[1] = (byte)((in[inOffset] << 4 | (in[inOffset + 1] & 255) >>> 4) & 63);
        sextets[2] = (byte)((in[inOffset + 1] << 2 | (in[inOffset + 2] & 255) >>> 6) & 63);
        sextets[3] = (byte)(in[inOffset + 2] & 63);

        for(int i = 0; i < 4; ++i) {
            out[i + outOffset] = (char)(int)((char)(sextets[i] + 65) + (25 - sextets[i] >>> 8 & 6) - (51 - sextets[i] >>> 8 & 75) - (61 - sextets[i] >>> 8 & 15) + (62 - sextets[i] >>> 8 & 3));
        }

    }

    @NonNull
    static Curve25519Key generatePrivateKey() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[Encoding.BINARY.getLength()];
        random.nextBytes(bytes);
        // Clamps the scalar for Curve25519.
        bytes[0] = (byte)(bytes[0] & 248);
        bytes[31] = (byte)(bytes[31] & 127);
        bytes[31] = (byte)(bytes[31] | 64);
        return new Curve25519Key(bytes);
    }

    @NonNull
    static Curve25519Key derivePublicKey(@NonNull Curve25519Key privateKey) {
        byte[] publicBytes = new byte[Encoding.BINARY.getLength()];
        // A null base point selects u = 9, so the result is this private key's public key.
        Curve25519Core.scalarMult(publicBytes, 0, privateKey.getBytes(), null);
        return new Curve25519Key(publicBytes);
    }

    @NonNull
    public byte[] getBytes() {
        byte[] bytes = this.keyBytes;
        return Arrays.copyOf(bytes, bytes.length);
    }

    @NonNull
    public String toBase64() {
        char[] chars = new char[Encoding.BASE64.getLength()];

        int block;
        for(block = 0; block < this.keyBytes.length / 3; ++block) {
            encodeBase64Block(this.keyBytes, block * 3, chars, block * 4);
        }

        // Expects exactly two leftover bytes, as for 32 bytes: ten blocks cover 30 bytes. The last
        // two are padded with a zero byte, and that block's fourth character is replaced by '='.
        encodeBase64Block(new byte[]{this.keyBytes[block * 3], this.keyBytes[block * 3 + 1], 0}, 0, chars, block * 4);
        chars[Encoding.BASE64.getLength() - 1] = '=';
        return new String(chars);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && o.getClass() == Curve25519Key.class) {
            Curve25519Key other = (Curve25519Key)o;
            return MessageDigest.isEqual(this.keyBytes, other.keyBytes);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;

        for(int i = 0; i < this.keyBytes.length / 4; ++i) {
            hash ^= (this.keyBytes[i * 4 + 0] >> 0) + (this.keyBytes[i * 4 + 1] >> 8) + (this.keyBytes[i * 4 + 2] >> 16) + (this.keyBytes[i * 4 + 3] >> 24);
        }

        return hash;
    }

    /**
     * Lengths for a 32-byte key: 44 Base64 characters (4 * 11 blocks), 32 bytes, 64 hex digits.
     */
    public enum Encoding {
        BASE64(44),
        BINARY(32),
        HEX(64);

        private final int length;

        Encoding(int length) {
            this.length = length;
        }

        public int getLength() {
            return this.length;
        }
    }


}
