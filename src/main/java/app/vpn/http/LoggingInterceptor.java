/*
 * Interceptor that logs each request and its response through Log.Logger, masking credential
 * headers first. For POST requests it copies the body into a local buffer only to report its
 * length. The request passed onward is the original object, not a rebuilt one.
 */
package app.vpn.http;

import java.io.IOException;
import java.util.regex.Pattern;

import app.log.Log;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {
    /**
     * The pattern is multiline and case-insensitive, so it matches each whole header line that
     * starts with one of these names. Group 1 keeps only the "name:" part.
     */
    private static final Pattern SENSITIVE_HEADER = Pattern.compile(
            "(?im)^((?:authorization|proxy-authorization|cookie|set-cookie|x-auth-token|x-api-key)\\s*:).*$");

    private static String redactHeaders(Object headers) {
        // For example, the line "Authorization: Bearer abc" becomes "Authorization: ██". Lines for
        // other headers pass through unchanged.
        return SENSITIVE_HEADER.matcher(String.valueOf(headers)).replaceAll("$1 ██");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Buffer buffer = new Buffer();

        if (Intrinsics.areEqual(request.method(), "POST")) {
            //some request have no body such as get
            //in some case the write might fail because
            //there isn't any body
            RequestBody body = request.body();
            if (body != null) {
                body.writeTo(buffer);
            }
        }

        // readUtf8 drains the buffer, and only the character count is logged, never the content.
        // For non-POST or bodiless requests the buffer is empty, giving "(0 chars)".
        Log.Logger.log("OkHttp Request \n%s \n%s \n%s \n%s", "Url: " + request.url(), "Using SSL: " + request.isHttps(), "Headers: " + redactHeaders(request.headers()), "Body: (" + buffer.readUtf8().length() + " chars)");
        Response proceed = chain.proceed(request);
        // The "Body:" field shows the HTTP status message. The response body itself is left unread
        // for the caller.
        Log.Logger.log("OkHttp Response \n%s \n%s \n%s", "Response code: " + proceed.code(), "Headers: " + redactHeaders(proceed.headers()), "Body: " + proceed.message());
        Intrinsics.checkNotNullExpressionValue(proceed, "response");
        return proceed;
    }
}
