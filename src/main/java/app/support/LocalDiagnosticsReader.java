/*
 * Reads the whole local diagnostics log as UTF-8 text and delivers it through a Single when
 * subscribed. The file is log/local_diagnostics.txt under the directory given to the constructor.
 * A missing or unreadable file ends the Single with an error instead of a value.
 */
package app.support;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import app.data.repo.DiagnosticsLogProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LocalDiagnosticsReader implements DiagnosticsLogProvider {

    private final String localFilesDir;

    public LocalDiagnosticsReader(String localFilesDir) {
        this.localFilesDir = localFilesDir;
    }

    @Override
    public Single<String> getLog() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> it) {
                try {
                    // Opening throws if the file is missing, and the outer catch turns that into
                    // onError.
                    FileInputStream fileInputStream = new FileInputStream(localFilesDir + "/log/local_diagnostics.txt");

                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, kotlin.text.Charsets.UTF_8);
                    // Wraps the reader with an 8192-character buffer.
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    try {
                        String readText;
                        try {
                            readText = kotlin.io.TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable t) {
                            // close the reader, passing the read failure along
                            kotlin.io.CloseableKt.closeFinally(bufferedReader, t);
                            // Rethrown after closing so the inner catch below reports the read
                            // failure through onError.
                            throw t;
                        }
                        // The reader is closed before the text is emitted, so subscribers receive
                        // the text only after the file is released.
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                        it.onSuccess(readText);
                    } catch (Exception ex) {
                        it.onError(ex);
                    }
                } catch (Exception e) {
                    it.onError(e);
                }
            }
        });
    }

}
