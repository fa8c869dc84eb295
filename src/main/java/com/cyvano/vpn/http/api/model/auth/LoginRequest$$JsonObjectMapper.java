/*
 * Converts LoginRequest to and from JSON with the Jackson streaming API. parse accepts only an
 * object, passes each key's value to parseField and returns the filled request. serialize writes
 * each non-null field under its JSON key, in a fixed order.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for LoginRequest. Null fields are left out; sdk_version is written as a number.
 */
public final class LoginRequest$$JsonObjectMapper extends JsonMapper<LoginRequest> {
  @Override
  public LoginRequest parse(JsonParser jp) throws IOException {
    LoginRequest object = new LoginRequest();
    // Moves a parser that has not started onto its first token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object yields null rather than an empty request; skipChildren steps
      // over an array so the stream stays aligned.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Consumes any object or array value left unread, so an unknown key with a nested value does
      // not derail the loop.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(LoginRequest object, String fieldName, JsonParser jp) throws IOException {
    if ("username".equals(fieldName)) {
      object.username = jp.getValueAsString(null);
    }
    else if ("password".equals(fieldName)) {
      object.password = jp.getValueAsString(null);
    }
    else if ("device_id".equals(fieldName)) {
      object.deviceId = jp.getValueAsString(null);
    }
    else if ("api_key".equals(fieldName)) {
      object.apiKey = jp.getValueAsString(null);
    }
    else if ("client_name".equals(fieldName)) {
      object.clientName = jp.getValueAsString(null);
    }
    else if ("sdk_version".equals(fieldName)) {
      // getValueAsString also returns the text of a number token, so a numeric sdk_version such as
      // 3 is kept as "3".
      object.sdkVersion = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(LoginRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.deviceId != null) {
      jsonGenerator.writeStringField("device_id", object.deviceId);
    }
    if (object.apiKey != null) {
      jsonGenerator.writeStringField("api_key", object.apiKey);
    }
    if (object.clientName != null) {
      jsonGenerator.writeStringField("client_name", object.clientName);
    }
    if (object.sdkVersion != null) {
      jsonGenerator.writeFieldName("sdk_version");
      // writeNumber(String) writes the text unquoted, exactly as given, so the sdkVersion "3"
      // comes out as the number 3.
      jsonGenerator.writeNumber(object.sdkVersion);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
