package app.support;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import app.data.repo.TokenProvider;

import m.a.u;
import m.a.v;
import m.a.x;

/**
 * Emits the full text of log/local_diagnostics.txt under the given files directory, or the error
 * if it cannot be read.
 */
public final class LocalDiagnosticsReader implements TokenProvider {

    private final String localFilesDir;

    public LocalDiagnosticsReader(String localFilesDir) {
        this.localFilesDir = localFilesDir;
    }

    @Override
    public u<String> getToken() {
        return u.f(new x<String>() {
            @Override
            public void a(v<String> it) {
                try {
                    // A missing or unreadable file throws here, and the outer catch passes that
                    // error on.
                    FileInputStream fileInputStream = new FileInputStream(localFilesDir + "/log/local_diagnostics.txt");

                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, n.e0.d.a);
                    // An InputStreamReader is never a BufferedReader, so this always wraps it with
                    // an 8192-character buffer.
                    BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                    try {
                        BufferedReader br = bufferedReader;
                        String readText;
                        try {
                            readText = n.x.b.c(br);
                        } catch (Throwable t) {
                            // close the reader, passing the read failure along
                            n.x.a.a(bufferedReader, t);
                            // Rethrown after closing so the failure is still reported by the catch
                            // below.
                            throw t;
                        }
                        // The reader is closed on success too, and the text is emitted only after
                        // closing.
                        n.x.a.a(bufferedReader, null);
                        it.d(readText);
                    } catch (Exception ex) {
                        it.a(ex);
                    }
                } catch (Exception e) {
                    it.a(e);
                }
            }
        });
    }

}
