/*
 * Copies the whole resource into memory before decoding it once, so a multi-byte UTF-8 character
 * split across two reads still decodes correctly.
 */
package vpn.api.raw;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw resource as UTF-8 text.
 */
public final class RawStringLoader {
    private final Context context;
    private final int resId;

    public RawStringLoader(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public String load() throws IOException {
        // The stream is closed even when a read fails; the IOException goes to the caller.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Only the bytes actually read are copied; a 5000-byte resource comes in as 4096 and
            // then 904.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
