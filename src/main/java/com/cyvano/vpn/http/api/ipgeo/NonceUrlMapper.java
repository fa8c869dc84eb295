/*
 * Turns an IpGeoConfiguration into a single OkHttp GET request whose URL carries a random nonce,
 * so repeated lookups use different URLs.
 */
package com.cyvano.vpn.http.api.ipgeo;

import java.util.UUID;

import okhttp3.Request;
import rx.Observable;
import rx.functions.Func1;

final class NonceUrlMapper<T, R> implements Func1<IpGeoConfiguration, Observable<? extends Request>> {

    public static final NonceUrlMapper INSTANCE = new NonceUrlMapper();

    // Builds the request from the configured URL with a random "r" parameter appended.
    @Override
    public final Observable<? extends Request> call(IpGeoConfiguration ipGeoConfiguration) {
        // The suffix is appended as is: a URL such as "...?k=v" becomes "...?k=v&r=" followed by a
        // 36-character UUID.
        String url = ipGeoConfiguration.getUrl() + "&r=" + UUID.randomUUID().toString();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        return Observable.just(builder.build());
    }
}
