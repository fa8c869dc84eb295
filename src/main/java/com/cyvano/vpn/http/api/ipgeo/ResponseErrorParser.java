package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import java.io.InputStream;

import app.http.JsonParser;

final class ResponseErrorParser<T, R> implements s.o.e<InputStream, s.e<ResponseError>> {

    public static final ResponseErrorParser INSTANCE = new ResponseErrorParser();

    @Override
    public final s.e<ResponseError> d(InputStream inputStream) {
        // A new parser is created for each body, so INSTANCE holds no state between calls.
        JsonParser<ResponseError> jsonParser = new JsonParser<>(ResponseError.class);
        return jsonParser.d(inputStream);
    }
}
