package app.profile.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Utility for writing a String to a given file path.
 */
public final class FileWriterKt {

    /**
     * Writes the String to the given [filePath].
     */
    public static final void writeStringToFile(String text, String filePath) throws IOException {
        // Opening truncates an existing file or creates a new one; try-with-resources closes the
        // stream even when the write throws.
        try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
            Charset charset = Charsets.UTF_8;
            // Always encoded as UTF-8, whatever the platform default charset is.
            byte[] stringData = text.getBytes(charset);
            outputStream.write(stringData);
        }
    }
}
