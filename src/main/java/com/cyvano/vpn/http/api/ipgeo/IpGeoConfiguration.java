package com.cyvano.vpn.http.api.ipgeo;

import app.http.Configuration;

/**
 * Source of the lookup URL. NonceUrlMapper appends "&r=..." to it, so the URL must already carry a
 * query.
 */
public interface IpGeoConfiguration extends Configuration {

    /**
     * The url of the ip geo lookup
     */
    String getUrl();
}
