/*
 * Reads and writes the {"protocols": [...]} object with Jackson's streaming parser and generator.
 * parse walks the object's keys and passes each value to parseField, which fills only the
 * protocols list and hands every array element to the JsonProtocol mapper. serialize writes that
 * list back, skipping null elements and leaving out the key when the list is null.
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
 * Mapper for JsonProtocolList. Only the "protocols" array is read; other keys are ignored.
 */
public final class JsonProtocolList$$JsonObjectMapper extends JsonMapper<JsonProtocolList> {
  private static final JsonMapper<JsonProtocol> JSON_PROTOCOL_MAPPER = LoganSquare.mapperFor(JsonProtocol.class);

  @Override
  public JsonProtocolList parse(JsonParser jp) throws IOException {
    JsonProtocolList object = new JsonProtocolList();
    // A parser that hasn't been advanced has no current token; one step puts it on the opening
    // brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any other top-level value, such as an array or null, is skipped whole and yields null
    // instead of an object.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips an object or array value that parseField left unread, so unknown nested keys don't
      // derail the loop; on a scalar or an array already read to its end it does nothing.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(JsonProtocolList object, String fieldName, JsonParser jp) throws IOException {
    if ("protocols".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonProtocol> collection = new ArrayList<JsonProtocol>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null or other non-object element comes back from the protocol mapper as null
          // and is kept as a null entry.
          collection.add(JSON_PROTOCOL_MAPPER.parse(jp));
        }
        object.protocols = collection;
      } else {
        // A value that isn't an array, JSON null included, leaves the list null, not empty.
        object.protocols = null;
      }
    }
  }

  @Override
  public void serialize(JsonProtocolList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.protocols != null) {
      jsonGenerator.writeFieldName("protocols");
      jsonGenerator.writeStartArray();
      for (JsonProtocol element : object.protocols) {
        if (element != null) {
          JSON_PROTOCOL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
