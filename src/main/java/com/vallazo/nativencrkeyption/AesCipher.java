package com.vallazo.nativencrkeyption;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * In both modes the output is the iv followed by the ciphertext. In GCM mode doFinal also appends
 * the 16-byte tag to the ciphertext.
 */
public final class AesCipher {

    private static final String CBC_TRANSFORMATION = "AES/CBC/PKCS7Padding";
    private static final String GCM_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String DIGEST_ALGORITHM = "SHA-256";
    private static final String PRNG_ALGORITHM = "SHA1PRNG";
    private static final String KEY_ALGORITHM = "AES";
    private static final int GCM_TAG_BITS = 128;
    // The GCM nonce length that Android's provider (Conscrypt) accepts; any other length fails init.
    private static final int GCM_IV_BYTES = 12;
    public static final Companion Companion = new Companion();
    /**
     * Encrypt and decrypt must use the same charset. Changing it makes previously stored data
     * decode to different text. Java's UTF-16 encoder writes a 2-byte byte-order mark, so "ab"
     * becomes 6 bytes.
     */
    private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-16");

    public enum CipherMode {
        CBC {
            @Override
            public String toString() {
                return CBC_TRANSFORMATION;
            }
        },
        GCM {
            @Override
            public String toString() {
                return GCM_TRANSFORMATION;
            }
        }
    }

    private static CipherMode cipherMode;

    static {
        // Chosen once per process at class load: GCM on API 21 and above, otherwise CBC. Data
        // written in one mode cannot be read in the other.
        cipherMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? CipherMode.GCM
                : CipherMode.CBC;
    }

    public static final class Companion {

        private Companion() {
        }

        // A block (16 bytes) in CBC mode, 12 bytes in GCM mode.
        private static int ivLength(Cipher cipher) {
            return cipherMode == CipherMode.GCM ? GCM_IV_BYTES : cipher.getBlockSize();
        }

        // Entry point for callers that rely on the default shouldCache = true (bit 4 of mask)
        public static String decrypt$default(Companion companion, Context context, String base64EncodedData,
                                             boolean shouldCache, int mask, Object handler) throws KeyGenerator.KeyGeneratorException {
            // Mask value 4 marks the third parameter, shouldCache. When it is set, the passed
            // value is ignored and true is used.
            return companion.decrypt(context, base64EncodedData, (mask & 4) != 0 ? true : shouldCache);
        }

        // Entry point for callers that rely on the default shouldCache = true (bit 4 of mask)
        public static String encrypt$default(Companion companion, Context context, String data,
                                             boolean shouldCache, int mask, Object handler) throws KeyGenerator.KeyGeneratorException {
            return companion.encrypt(context, data, (mask & 4) != 0 ? true : shouldCache);
        }

        /**
         * Hashes the native key material with SHA-256, giving a 32-byte AES-256 key whatever the
         * material's length. The hash is recomputed on every call; only the raw material may be
         * cached.
         */
        private final SecretKeySpec getSecretKey(Context context, boolean shouldCache) throws KeyGenerator.KeyGeneratorException {
            try {
                byte[] keyBytes = new KeyGenerator().getKey(context, shouldCache);
                MessageDigest sha = MessageDigest.getInstance(DIGEST_ALGORITHM);
                sha.update(keyBytes, 0, keyBytes.length);
                byte[] keyBytes256 = sha.digest();
                return new SecretKeySpec(keyBytes256, KEY_ALGORITHM);
            } catch (Throwable thrown) {
                // KeyGenerator failures pass through unchanged as their own types.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Decrypts Base64 encoded data with the key obtained from {@link KeyGenerator}
         * @param base64EncodedData The data to be decrypted (string in Base64 format)
         * @param shouldCache Defines whether the key will be cached in memory
         * @return string containing decrypted data
         */
        public final String decrypt(Context context, String base64EncodedData, boolean shouldCache) throws KeyGenerator.KeyGeneratorException {
            // Base64 decoding runs outside any try block, so malformed input throws
            // IllegalArgumentException directly.
            if (base64EncodedData.isEmpty()) {
                throw new KeyGenerator.EmptyInputException("Input cannot be empty");
            }
            byte[] decodedCipherData = Base64.decode(base64EncodedData, Base64.NO_WRAP);
            byte[] decryptedBytes = decryptBytes(context, decodedCipherData, shouldCache);
            return new String(decryptedBytes, DEFAULT_CHARSET);
        }

        /**
         * Decrypts data whose first block is the iv, with the key obtained from {@link KeyGenerator}
         * @param decodedCipherData The data to be decrypted
         * @param shouldCache Defines whether the key will be cached in memory
         * @return bytes containing decrypted data
         */
        public final byte[] decryptBytes(Context context, byte[] decodedCipherData, boolean shouldCache) throws KeyGenerator.KeyGeneratorException {
            try {
                if (decodedCipherData.length == 0) {
                    throw new KeyGenerator.EmptyInputException("Input cannot be empty");
                }

                Cipher cipher = Cipher.getInstance(cipherMode.toString());
                // The iv comes first, 16 bytes in CBC mode and 12 in GCM mode. Shorter input makes
                // arraycopy throw ArrayIndexOutOfBoundsException.
                byte[] iv = new byte[ivLength(cipher)];
                System.arraycopy(decodedCipherData, 0, iv, 0, ivLength(cipher));
                switch (cipherMode) {
                    case CBC: {
                        SecretKeySpec secretKey = getSecretKey(context, shouldCache);
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
                        break;
                    }
                    case GCM: {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            SecretKeySpec secretKey = getSecretKey(context, shouldCache);
                            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_BITS, iv);
                            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec);
                        } else {
                            throw new UnsupportedOperationException("Android SDK API level 19 and above is required to use GCM mode");
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Everything after the iv is ciphertext, plus the tag in GCM mode. For example,
                // with a 6-byte plaintext in GCM mode: 34 bytes in, 22 after the iv, 6 returned.
                byte[] decryptedRemoveIv = new byte[decodedCipherData.length - ivLength(cipher)];
                System.arraycopy(decodedCipherData, ivLength(cipher), decryptedRemoveIv, 0,
                        decodedCipherData.length - ivLength(cipher));
                // In GCM mode a wrong key or altered data fails here with AEADBadTagException. In
                // CBC mode it usually fails with BadPaddingException. Either is rethrown
                // unchecked.
                return cipher.doFinal(decryptedRemoveIv);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Encrypts a string with the key obtained from {@link KeyGenerator}
         * @param data The data to be encrypted
         * @param shouldCache Defines whether the key will be cached in memory
         * @return string containing encrypted data ( in Base64 format )
         */
        public final String encrypt(Context context, String data, boolean shouldCache) throws KeyGenerator.KeyGeneratorException {
            if (data.isEmpty()) {
                throw new KeyGenerator.EmptyInputException("Input cannot be empty");
            }

            // For example, "ab" gives 6 bytes. In GCM mode the result is 12 iv + 6 + 16 tag = 34
            // bytes, or 48 Base64 characters. In CBC mode it is 16 + 16 = 32 bytes, or 44
            // characters.
            byte[] decodedData = data.getBytes(DEFAULT_CHARSET);
            byte[] encryptedBytes = encryptBytes(context, decodedData, shouldCache);
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        }

        /**
         * Encrypts data with a random iv and the key obtained from {@link KeyGenerator}
         * @param decodedData The data to be encrypted
         * @param shouldCache Defines whether the key will be cached in memory
         * @return bytes containing the iv followed by the encrypted data
         */
        public final byte[] encryptBytes(Context context, byte[] decodedData, boolean shouldCache) throws KeyGenerator.KeyGeneratorException {
            try {
                if (decodedData.length == 0) {
                    throw new KeyGenerator.EmptyInputException("Input cannot be empty");
                }

                Cipher cipher = Cipher.getInstance(cipherMode.toString());
                // A fresh random iv is drawn on every call, so encrypting the same input twice
                // gives different output.
                SecureRandom sr = SecureRandom.getInstance(PRNG_ALGORITHM);
                byte[] iv = new byte[ivLength(cipher)];
                sr.nextBytes(iv);
                // Passed to init only in CBC mode. In both modes it supplies the iv written in
                // front of the result.
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                switch (cipherMode) {
                    case CBC: {
                        SecretKeySpec secretKey = getSecretKey(context, shouldCache);
                        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
                        break;
                    }
                    case GCM: {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            SecretKeySpec secretKey = getSecretKey(context, shouldCache);
                            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_BITS, iv);
                            cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec);
                        } else {
                            throw new UnsupportedOperationException("Android SDK API level 19 and above is required to use GCM mode");
                        }
                        break;
                    }
                    default:
                        break;
                }

                byte[] encryptedContent = cipher.doFinal(decodedData);
                // The iv goes first so decryptBytes can split it off by its length.
                byte[] resEncrypted = new byte[ivParameterSpec.getIV().length + encryptedContent.length];
                System.arraycopy(ivParameterSpec.getIV(), 0, resEncrypted, 0, ivParameterSpec.getIV().length);
                System.arraycopy(encryptedContent, 0, resEncrypted, ivParameterSpec.getIV().length, encryptedContent.length);
                return resEncrypted;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked crypto exceptions unchanged without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call sites, so checked crypto exceptions
            // escape without a throws clause. The return type lets callers write throw, so the
            // compiler sees that branch end.
            throw (T) thrown;
        }
    }
}
