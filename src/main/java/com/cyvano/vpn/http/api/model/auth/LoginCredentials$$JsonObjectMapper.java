/*
 * Reads and writes LoginCredentials as JSON with the Jackson streaming API. parse checks for an
 * object and hands each key's value to parseField, which fills username and password. serialize
 * writes back whichever of the two is non-null.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for LoginCredentials. Keys not listed in parseField are ignored.
 */
public final class LoginCredentials$$JsonObjectMapper extends JsonMapper<LoginCredentials> {
  @Override
  public LoginCredentials parse(JsonParser jp) throws IOException {
    LoginCredentials object = new LoginCredentials();
    // A parser that has not started has no current token, so it is moved onto the first one.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object, such as an array, a string or JSON null, yields null; an
      // array is skipped whole so the caller stays in step.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips a nested object or array that parseField did not read, so the loop lands on the next
      // key.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(LoginCredentials object, String fieldName, JsonParser jp) throws IOException {
    if ("username".equals(fieldName)) {
      object.username = jp.getValueAsString(null);
    }
    else if ("password".equals(fieldName)) {
      object.password = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(LoginCredentials object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
