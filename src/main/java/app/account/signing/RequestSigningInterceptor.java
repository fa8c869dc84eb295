package app.account.signing;

import java.io.IOException;

import app.security.HmacSigner;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs every request with the API key: the hex HMAC-SHA256 of the body (empty without one) goes
 * in the X-Signature header. The server's header name isn't in the repo; this one is the SDK's own.
 */
public final class RequestSigningInterceptor implements Interceptor {

    private final String apiKey;
    /**
     * Each interceptor has its own signer.
     */
    private final HmacSigner signer = new HmacSigner();

    public RequestSigningInterceptor(String apiKey) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A request without a body is signed over this empty string.
        String body = "";
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // The body is written into a separate buffer and read as UTF-8 text. The signature
            // covers that text, while the request is sent with its own body.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            body = buffer.readUtf8();
        }
        // header() replaces any X-Signature already on the request instead of adding a second one.
        return chain.proceed(request.newBuilder()
                .header("X-Signature", signer.sign(apiKey, body))
                .build());
    }
}
