/*
 * Converts JsonCapacity to and from JSON with the Jackson streaming API. parse reads an object's
 * "protocol" and "capacity" keys as ints through parseField and skips any other key, including its
 * nested values. serialize writes both numbers.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for JsonCapacity. Keys not listed in parseField are ignored.
 */
public final class JsonCapacity$$JsonObjectMapper extends JsonMapper<JsonCapacity> {
  @Override
  public JsonCapacity parse(JsonParser jp) throws IOException {
    JsonCapacity object = new JsonCapacity();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Input that is not an object yields null; an array is skipped whole so the stream stays
    // aligned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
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
  public void parseField(JsonCapacity object, String fieldName, JsonParser jp) throws IOException {
    if ("protocol".equals(fieldName)) {
      // An absent, null or non-numeric value leaves 0, which looks the same as a real protocol id
      // or capacity of 0.
      object.protocol = jp.getValueAsInt();
    }
    else if ("capacity".equals(fieldName)) {
      object.capacity = jp.getValueAsInt();
    }
  }

  @Override
  public void serialize(JsonCapacity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both ints are always written, even when they were never set.
    jsonGenerator.writeNumberField("protocol", object.protocol);
    jsonGenerator.writeNumberField("capacity", object.capacity);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
