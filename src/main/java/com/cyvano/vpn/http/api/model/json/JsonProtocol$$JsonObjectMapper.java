/*
 * Converts JsonProtocol to and from JSON with the Jackson streaming API. parse checks for an
 * object and sends each key to parseField, which fills two ints, one boolean and six strings.
 * serialize writes the primitives every time and the strings only when they are non-null.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for JsonProtocol. Keys not listed in parseField are ignored; a JSON null hostname or
 * remote id stays null.
 */
public final class JsonProtocol$$JsonObjectMapper extends JsonMapper<JsonProtocol> {
  @Override
  public JsonProtocol parse(JsonParser jp) throws IOException {
    JsonProtocol object = new JsonProtocol();
    // A parser that has not started is moved onto its first token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object yields null; an array is skipped whole to keep the caller in
      // step.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips any object or array value that parseField left unread, so the loop reaches the next
      // key.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(JsonProtocol object, String fieldName, JsonParser jp) throws IOException {
    if ("id".equals(fieldName)) {
      object.id = jp.getValueAsInt();
    }
    else if ("name".equals(fieldName)) {
      object.name = jp.getValueAsString(null);
    }
    else if ("cipher".equals(fieldName)) {
      object.cipher = jp.getValueAsString(null);
    }
    else if ("port".equals(fieldName)) {
      // A quoted number such as "443" is parsed; other text, null or a missing key gives 0.
      object.port = jp.getValueAsInt();
    }
    else if ("protocol".equals(fieldName)) {
      object.protocol = jp.getValueAsString(null);
    }
    else if ("scramble_enabled".equals(fieldName)) {
      // getValueAsBoolean gives false for a missing, null or unreadable value, and true for JSON
      // true or a nonzero number.
      object.scrambleEnabled = jp.getValueAsBoolean();
    }
    else if ("scramble_word".equals(fieldName)) {
      object.scrambleWord = jp.getValueAsString(null);
    }
    else if ("hostname".equals(fieldName)) {
      object.hostname = jp.getValueAsString(null);
    }
    else if ("remote_id".equals(fieldName)) {
      object.remoteId = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(JsonProtocol object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id, port and scramble_enabled are always written, so unset values appear as 0 or false. A
    // null string field is left out rather than written as null.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.cipher != null) {
      jsonGenerator.writeStringField("cipher", object.cipher);
    }
    jsonGenerator.writeNumberField("port", object.port);
    if (object.protocol != null) {
      jsonGenerator.writeStringField("protocol", object.protocol);
    }
    jsonGenerator.writeBooleanField("scramble_enabled", object.scrambleEnabled);
    if (object.scrambleWord != null) {
      jsonGenerator.writeStringField("scramble_word", object.scrambleWord);
    }
    if (object.hostname != null) {
      jsonGenerator.writeStringField("hostname", object.hostname);
    }
    if (object.remoteId != null) {
      jsonGenerator.writeStringField("remote_id", object.remoteId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
