/*
 * Converts RefreshRequest to and from JSON with the Jackson streaming API. parse reads an object
 * key by key through parseField into the five string fields. serialize writes each non-null field,
 * with sdk_version written as an unquoted number rather than a string.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for RefreshRequest. Null fields are left out; sdk_version is written as a number.
 */
public final class RefreshRequest$$JsonObjectMapper extends JsonMapper<RefreshRequest> {
  @Override
  public RefreshRequest parse(JsonParser jp) throws IOException {
    RefreshRequest object = new RefreshRequest();
    // Moves a parser that has not started onto its first token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object yields null; an array is skipped whole to keep the stream
      // aligned.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips any object or array value left unread, so the next loop step lands on a key.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(RefreshRequest object, String fieldName, JsonParser jp) throws IOException {
    if ("client_name".equals(fieldName)) {
      object.clientName = jp.getValueAsString(null);
    }
    else if ("sdk_version".equals(fieldName)) {
      // A numeric sdk_version such as 2 is kept as the text "2", because getValueAsString returns
      // a number token's text.
      object.sdkVersion = jp.getValueAsString(null);
    }
    else if ("refresh_token".equals(fieldName)) {
      object.refreshToken = jp.getValueAsString(null);
    }
    else if ("api_key".equals(fieldName)) {
      object.apiKey = jp.getValueAsString(null);
    }
    else if ("access_token".equals(fieldName)) {
      object.accessToken = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RefreshRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.clientName != null) {
      jsonGenerator.writeStringField("client_name", object.clientName);
    }
    if (object.sdkVersion != null) {
      jsonGenerator.writeFieldName("sdk_version");
      // The text is written unquoted exactly as stored, so it must be numeric for the output to be
      // valid JSON.
      jsonGenerator.writeNumber(object.sdkVersion);
    }
    if (object.refreshToken != null) {
      jsonGenerator.writeStringField("refresh_token", object.refreshToken);
    }
    if (object.apiKey != null) {
      jsonGenerator.writeStringField("api_key", object.apiKey);
    }
    if (object.accessToken != null) {
      jsonGenerator.writeStringField("access_token", object.accessToken);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
