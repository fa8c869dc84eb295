/*
 * Converts JSON objects to LoginResponse and back with the Jackson streaming API. parse checks for
 * an object and sends each key to parseField. parseField reads tokens, times, the user id and the
 * codes as strings or numbers, and hands the nested "auth" object to the LoginCredentials mapper.
 * serialize mirrors parse.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for LoginResponse. Keys not listed in parseField are ignored; "auth" is a nested object.
 */
public final class LoginResponse$$JsonObjectMapper extends JsonMapper<LoginResponse> {
  /**
   * Looked up once and shared by parse and serialize for the nested auth object.
   */
  private static final JsonMapper<LoginCredentials> LOGIN_CREDENTIALS_MAPPER = LoganSquare.mapperFor(LoginCredentials.class);

  @Override
  public LoginResponse parse(JsonParser jp) throws IOException {
    LoginResponse object = new LoginResponse();
    // A parser that has not been advanced is moved onto its first token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Returns null for any input that is not an object; an array is skipped whole.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // After an unknown key with an object or array value, this skips to the end of that value.
      // After "auth" the nested mapper has already stopped on the closing brace, so this does
      // nothing.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(LoginResponse object, String fieldName, JsonParser jp) throws IOException {
    if ("access_token".equals(fieldName)) {
      object.accessToken = jp.getValueAsString(null);
    }
    else if ("refresh_token".equals(fieldName)) {
      object.refreshToken = jp.getValueAsString(null);
    }
    else if ("access_token_expiry".equals(fieldName)) {
      // A missing key leaves 0, and JSON null or non-numeric text also reads as 0.
      object.accessTokenExpiry = jp.getValueAsLong();
    }
    else if ("user_id".equals(fieldName)) {
      object.userId = jp.getValueAsLong();
    }
    else if ("auth".equals(fieldName)) {
      // If the value here is JSON null or not an object, the nested mapper returns null, so auth
      // is null.
      object.auth = LOGIN_CREDENTIALS_MAPPER.parse(jp);
    }
    else if ("email".equals(fieldName)) {
      object.email = jp.getValueAsString(null);
    }
    else if ("subscription_end".equals(fieldName)) {
      object.subscriptionEnd = jp.getValueAsLong();
    }
    else if ("account_type".equals(fieldName)) {
      object.accountType = jp.getValueAsInt();
    }
    else if ("account_status".equals(fieldName)) {
      object.accountStatus = jp.getValueAsInt();
    }
  }

  @Override
  public void serialize(LoginResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accessToken != null) {
      jsonGenerator.writeStringField("access_token", object.accessToken);
    }
    if (object.refreshToken != null) {
      jsonGenerator.writeStringField("refresh_token", object.refreshToken);
    }
    // The primitive fields are always written, so an unset expiry, id or code appears as 0.
    jsonGenerator.writeNumberField("access_token_expiry", object.accessTokenExpiry);
    jsonGenerator.writeNumberField("user_id", object.userId);
    if (object.auth != null) {
      jsonGenerator.writeFieldName("auth");
      LOGIN_CREDENTIALS_MAPPER.serialize(object.auth, jsonGenerator, true);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    jsonGenerator.writeNumberField("subscription_end", object.subscriptionEnd);
    jsonGenerator.writeNumberField("account_type", object.accountType);
    jsonGenerator.writeNumberField("account_status", object.accountStatus);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
