package platform.security.pinning.http;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Meant to pin the certificates of the API host and its mirrors. No pin hashes are in the repo
 * (none in the config either), so there is nothing to check them against: requests pass through
 * unchanged until pins are supplied.
 */
public final class ApiCertificatePinningInterceptor implements Interceptor {

    private final List<HttpUrl> mirrorUrls;

    public ApiCertificatePinningInterceptor(List<HttpUrl> mirrorUrls) {
        this.mirrorUrls = mirrorUrls;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
