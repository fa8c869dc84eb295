/*
 * LoganSquare mapper between Location and its JSON object; the IpGeoResponse mapper uses it for
 * the nested location field. parse loops over the fields and dispatches each key in parseField,
 * mapping country_code and region_code onto camel-case setters. serialize writes the fields back,
 * skipping null strings but always writing both coordinates.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class Location$$JsonObjectMapper extends JsonMapper<Location> {
  @Override
  public Location parse(JsonParser jp) throws IOException {
    Location object = new Location();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Duplicate keys are parsed in turn, so the last value wins.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(Location object, String fieldName, JsonParser jp) throws IOException {
    if ("city".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or a nested object, while a number such as
      // 51 becomes the string "51".
      object.setCity(jp.getValueAsString(null));
    }
    else if ("country".equals(fieldName)) {
      object.setCountry(jp.getValueAsString(null));
    }
    else if ("country_code".equals(fieldName)) {
      // Goes through setCountryCode, so "GB" in the JSON is stored as "UK".
      object.setCountryCode(jp.getValueAsString(null));
    }
    else if ("latitude".equals(fieldName)) {
      // getValueAsDouble converts numeric strings such as "51.5" and yields 0.0 for values it
      // cannot convert.
      object.setLatitude(jp.getValueAsDouble());
    }
    else if ("longitude".equals(fieldName)) {
      object.setLongitude(jp.getValueAsDouble());
    }
    else if ("region".equals(fieldName)) {
      object.setRegion(jp.getValueAsString(null));
    }
    else if ("region_code".equals(fieldName)) {
      object.setRegionCode(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Location object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getCountry() != null) {
      jsonGenerator.writeStringField("country", object.getCountry());
    }
    if (object.getCountryCode() != null) {
      jsonGenerator.writeStringField("country_code", object.getCountryCode());
    }
    // Coordinates are primitives with no null state, so a Location parsed without latitude
    // serializes with latitude 0.0.
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    if (object.getRegion() != null) {
      jsonGenerator.writeStringField("region", object.getRegion());
    }
    if (object.getRegionCode() != null) {
      jsonGenerator.writeStringField("region_code", object.getRegionCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
