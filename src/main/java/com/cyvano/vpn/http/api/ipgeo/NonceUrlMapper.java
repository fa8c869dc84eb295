package com.cyvano.vpn.http.api.ipgeo;

import java.util.UUID;

import o.c0;

final class NonceUrlMapper<T, R> implements s.o.e<IpGeoConfiguration, s.e<? extends c0>> {

    public static final NonceUrlMapper INSTANCE = new NonceUrlMapper();

    // Builds the request from the configured URL with a random "r" parameter appended.
    @Override
    public final s.e<? extends c0> d(IpGeoConfiguration ipGeoConfiguration) {
        // The configured URL must already contain a query string, since "&" is appended rather
        // than "?". Each call produces a different URL.
        String url = ipGeoConfiguration.getUrl() + "&r=" + UUID.randomUUID().toString();
        c0.a builder = new c0.a();
        builder.j(url);
        return s.e.x(builder.b());
    }
}
