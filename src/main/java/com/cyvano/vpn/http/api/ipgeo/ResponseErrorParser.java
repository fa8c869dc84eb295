/*
 * Field-free function, shared through INSTANCE, that reads a ResponseError from an error body
 * stream by delegating to JsonParser. It builds a new JsonParser on each call.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;

import app.http.JsonParser;
import rx.Observable;
import rx.functions.Func1;

final class ResponseErrorParser<T, R> implements Func1<InputStream, Observable<ResponseError>> {

    public static final ResponseErrorParser INSTANCE = new ResponseErrorParser();

    @Override
    public final Observable<ResponseError> call(InputStream inputStream) {
        JsonParser<ResponseError> jsonParser = new JsonParser<>(ResponseError.class);
        return jsonParser.call(inputStream);
    }
}
