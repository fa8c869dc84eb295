/*
 * Computes a lowercase hex HMAC-SHA256 signature: sign encodes key and body as UTF-8, hmacSha256
 * builds a new Mac on each call, and toHex turns the 32-byte result into 64 characters. No state
 * is kept between calls, and any exception from the crypto provider reaches the caller unwrapped.
 */
package app.security;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okhttp3.internal.Util;

public final class HmacSigner {

    private String toHex(final byte[] bytes) {
        final char[] hexDigits = "0123456789abcdef".toCharArray();
        final char[] hexChars = new char[bytes.length * 2];
        final int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Masking with 255 maps a negative byte into 0..255, so -1 becomes 255 and is written
            // "ff".
            final int value = Util.and(bytes[i], 255);
            final int index = i * 2;
            // High nibble first, so 0x3c yields '3' then 'c'.
            hexChars[index] = hexDigits[value >>> 4];
            hexChars[index + 1] = hexDigits[value & 0xf];
        }
        return new String(hexChars);
    }

    private byte[] hmacSha256(final byte[] key, final byte[] message) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns the hex-encoded HMAC-SHA256 of the body under the signing key.
     */
    public String sign(final String signingKey, final String body) {
        Intrinsics.checkNotNullParameter(signingKey, "signingKey");
        Intrinsics.checkNotNullParameter(body, "body");
        final byte[] keyBytes = signingKey.getBytes(Charsets.UTF_8);
        final byte[] bodyBytes = body.getBytes(Charsets.UTF_8);
        return toHex(hmacSha256(keyBytes, bodyBytes));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown as is; the return type lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }
}
