/*
 * Reads and writes one server object with Jackson's streaming parser and generator. parse walks
 * the keys and hands each value to parseField, which matches the keys it knows and converts each
 * value with Jackson's lenient getValueAs calls; "capacities" is read element by element through
 * the JsonCapacity mapper. serialize writes the fields back, omitting null strings and a null
 * capacity list but always writing the primitive fields.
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
 * Mapper for JsonServer. Keys not listed in parseField are ignored; "capacities" is an array of
 * objects.
 */
public final class JsonServer$$JsonObjectMapper extends JsonMapper<JsonServer> {
  /**
   * Fetched once for the class and shared by parse and serialize for every capacity element.
   */
  private static final JsonMapper<JsonCapacity> JSON_CAPACITY_MAPPER = LoganSquare.mapperFor(JsonCapacity.class);

  @Override
  public JsonServer parse(JsonParser jp) throws IOException {
    JsonServer object = new JsonServer();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A server value that isn't an object, such as JSON null inside the servers array, is skipped
    // and returned as null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Steps past nested values that parseField didn't read, so an unknown key holding an object
      // or array is skipped whole.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(JsonServer object, String fieldName, JsonParser jp) throws IOException {
    if ("name".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays, and the text form for
      // numbers and booleans.
      object.name = jp.getValueAsString(null);
    }
    else if ("pop".equals(fieldName)) {
      object.pop = jp.getValueAsString(null);
    }
    else if ("ip_address".equals(fieldName)) {
      object.ipAddress = jp.getValueAsString(null);
    }
    else if ("maintenance".equals(fieldName)) {
      // A number counts as true when non-zero and the string "true" as true; anything else gives
      // false, the same as a missing key.
      object.maintenance = jp.getValueAsBoolean();
    }
    else if ("scheduled_maintenance".equals(fieldName)) {
      // Values that can't be turned into a long, JSON null included, become 0.
      object.scheduledMaintenance = jp.getValueAsLong();
    }
    else if ("exists".equals(fieldName)) {
      object.exists = jp.getValueAsBoolean();
    }
    else if ("city".equals(fieldName)) {
      object.city = jp.getValueAsString(null);
    }
    else if ("country".equals(fieldName)) {
      object.country = jp.getValueAsString(null);
    }
    else if ("country_code".equals(fieldName)) {
      object.countryCode = jp.getValueAsString(null);
    }
    else if ("latitude".equals(fieldName)) {
      // An unconvertible value reads as 0.0, which can't be told apart from a real zero
      // coordinate.
      object.latitude = jp.getValueAsDouble();
    }
    else if ("longitude".equals(fieldName)) {
      object.longitude = jp.getValueAsDouble();
    }
    else if ("capacities".equals(fieldName)) {
      // Same list rule as the other arrays: a non-array value sets capacities to null, and a
      // non-object element becomes a null entry.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<JsonCapacity> collection = new ArrayList<JsonCapacity>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection.add(JSON_CAPACITY_MAPPER.parse(jp));
        }
        object.capacities = collection;
      } else {
        object.capacities = null;
      }
    }
  }

  @Override
  public void serialize(JsonServer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.pop != null) {
      jsonGenerator.writeStringField("pop", object.pop);
    }
    if (object.ipAddress != null) {
      jsonGenerator.writeStringField("ip_address", object.ipAddress);
    }
    // The primitives are written even at their defaults, so a server that was never in maintenance
    // still carries "maintenance": false and "scheduled_maintenance": 0.
    jsonGenerator.writeBooleanField("maintenance", object.maintenance);
    jsonGenerator.writeNumberField("scheduled_maintenance", object.scheduledMaintenance);
    jsonGenerator.writeBooleanField("exists", object.exists);
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }
    if (object.countryCode != null) {
      jsonGenerator.writeStringField("country_code", object.countryCode);
    }
    jsonGenerator.writeNumberField("latitude", object.latitude);
    jsonGenerator.writeNumberField("longitude", object.longitude);
    if (object.capacities != null) {
      jsonGenerator.writeFieldName("capacities");
      jsonGenerator.writeStartArray();
      // Null capacity entries, which parsing can produce, are left out, so parsing and writing
      // again can give a shorter array.
      for (JsonCapacity element : object.capacities) {
        if (element != null) {
          JSON_CAPACITY_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
