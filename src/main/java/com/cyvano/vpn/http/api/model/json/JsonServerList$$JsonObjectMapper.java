/*
 * Reads and writes the {"servers": [...]} object with Jackson's streaming parser and generator.
 * parse walks the object's keys and passes each value to parseField, which fills only the servers
 * list and hands every array element to the JsonServer mapper. serialize writes the list back,
 * skipping null elements and leaving out the key when the list is null.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for JsonServerList. Only the "servers" array is read; other keys are ignored.
 */
public final class JsonServerList$$JsonObjectMapper extends JsonMapper<JsonServerList> {
  private static final JsonMapper<JsonServer> JSON_SERVER_MAPPER = LoganSquare.mapperFor(JsonServer.class);

  @Override
  public JsonServerList parse(JsonParser jp) throws IOException {
    JsonServerList object = new JsonServerList();
    // The first step puts a parser that hasn't been advanced onto the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A top-level value that isn't an object is skipped and the whole result is null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips a nested value of an unknown key that parseField didn't read.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(JsonServerList object, String fieldName, JsonParser jp) throws IOException {
    if ("servers".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonServer> collection = new ArrayList<JsonServer>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element, JSON null included, is added to the list as null.
          collection.add(JSON_SERVER_MAPPER.parse(jp));
        }
        object.servers = collection;
      } else {
        // Without an array the list is null, not empty.
        object.servers = null;
      }
    }
  }

  @Override
  public void serialize(JsonServerList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.servers != null) {
      jsonGenerator.writeFieldName("servers");
      jsonGenerator.writeStartArray();
      for (JsonServer element : object.servers) {
        // Null servers are dropped here, so the written array can be shorter than the list.
        if (element != null) {
          JSON_SERVER_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
