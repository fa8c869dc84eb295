/*
 * Converts ResponseError to and from JSON with the Jackson streaming API. parse reads an object's
 * "code" and "message" keys through parseField and skips all other keys. serialize always writes
 * code and writes message only when it is non-null.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for ResponseError. Keys not listed in parseField are ignored.
 */
public final class ResponseError$$JsonObjectMapper extends JsonMapper<ResponseError> {
  @Override
  public ResponseError parse(JsonParser jp) throws IOException {
    ResponseError object = new ResponseError();
    if (jp.getCurrentToken() == null) {
      // A parser that has not started is moved onto its first token.
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // Input that is not an object, including JSON null, yields null; an array is skipped whole.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ResponseError object, String fieldName, JsonParser jp) throws IOException {
    if ("code".equals(fieldName)) {
      // A missing, null or non-numeric code reads as 0, and serialize always writes code, so such
      // an error goes out as code 0.
      object.code = jp.getValueAsInt();
    }
    else if ("message".equals(fieldName)) {
      object.message = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ResponseError object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("code", object.code);
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
