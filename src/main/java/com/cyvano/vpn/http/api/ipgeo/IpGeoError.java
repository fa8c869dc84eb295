/*
 * ApiError subtype wrapping a parsed ResponseError; IpGeoErrorConverter.createError builds it for
 * the ip-geo lookup.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import app.core.vpn.client.api.error.ApiError;

public final class IpGeoError extends ApiError {

    public IpGeoError(ResponseError responseError) {
        super(responseError);
    }
}
