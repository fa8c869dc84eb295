/*
 * LoganSquare mapper that reads and writes IpGeoResponse through the streaming Jackson API. parse
 * walks the object's fields and hands each one to parseField, which sets ip directly and delegates
 * the nested location object to the Location mapper. serialize writes the same two fields and
 * omits nulls.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class IpGeoResponse$$JsonObjectMapper extends JsonMapper<IpGeoResponse> {
  private static final JsonMapper<Location> COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Location.class);

  @Override
  public IpGeoResponse parse(JsonParser jp) throws IOException {
    IpGeoResponse object = new IpGeoResponse();
    // A parser that has not been advanced yet has no current token, so step onto the first one.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object value, such as JSON null, yields null instead of an empty response.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips the nested object or array of an unknown key. After location, the nested parse
      // already stopped on END_OBJECT, so nothing is skipped.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(IpGeoResponse object, String fieldName, JsonParser jp) throws IOException {
    if ("ip".equals(fieldName)) {
      object.setIp(jp.getValueAsString(null));
    }
    else if ("location".equals(fieldName)) {
      object.setLocation(COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(IpGeoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the caller has already opened the object, so only the fields are written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getIp() != null) {
      jsonGenerator.writeStringField("ip", object.getIp());
    }
    if (object.getLocation() != null) {
      jsonGenerator.writeFieldName("location");
      COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.serialize(object.getLocation(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
