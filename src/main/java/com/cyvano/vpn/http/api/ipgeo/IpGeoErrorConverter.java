/*
 * Supplies the two hooks BodyParser needs for the ip-geo request: a shared parser that reads a
 * ResponseError from a body stream, and a factory that wraps that ResponseError in an IpGeoError.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;

import rx.Observable;
import rx.functions.Func1;

import app.http.BodyParser;
import app.core.vpn.client.api.error.ApiError;

public final class IpGeoErrorConverter extends BodyParser<ResponseError> {

    @Override
    public Func1<InputStream, Observable<ResponseError>> createParser() {
        return ResponseErrorParser.INSTANCE;
    }


    @Override
    public ApiError createError(ResponseError responseError) {
        return new IpGeoError(responseError);
    }
}
