package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import k.b.a.a.d;
import k.b.a.a.g_2;
import k.b.a.a.j_2;

/**
 * Mapper for Location. Keys not listed in parseField are ignored.
 */
public final class Location$$JsonObjectMapper extends JsonMapper<Location> {
  @Override
  public Location parse(g_2 jp) throws IOException {
    Location object = new Location();
    if (jp.m() == null) {
      jp.f0();
    }
    if (jp.m() != j_2.START_OBJECT) {
      jp.g0();
      return null;
    }
    while (jp.f0() != j_2.END_OBJECT) {
      String fieldName = jp.l();
      jp.f0();
      parseField(object, fieldName, jp);
      jp.g0();
    }
    return object;
  }

  @Override
  public void parseField(Location object, String fieldName, g_2 jp) throws IOException {
    if ("city".equals(fieldName)) {
      object.setCity(jp.d0(null));
    }
    else if ("country".equals(fieldName)) {
      object.setCountry(jp.d0(null));
    }
    else if ("country_code".equals(fieldName)) {
      // This goes through setCountryCode, so an incoming "GB" is stored as "UK".
      object.setCountryCode(jp.d0(null));
    }
    else if ("latitude".equals(fieldName)) {
      object.setLatitude(jp.N());
    }
    else if ("longitude".equals(fieldName)) {
      object.setLongitude(jp.N());
    }
    else if ("region".equals(fieldName)) {
      object.setRegion(jp.d0(null));
    }
    else if ("region_code".equals(fieldName)) {
      object.setRegionCode(jp.d0(null));
    }
  }

  @Override
  public void serialize(Location object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    if (object.getCity() != null) {
      jsonGenerator.d0("city", object.getCity());
    }
    if (object.getCountry() != null) {
      jsonGenerator.d0("country", object.getCountry());
    }
    if (object.getCountryCode() != null) {
      jsonGenerator.d0("country_code", object.getCountryCode());
    }
    // Coordinates are always written, even when never set, because doubles cannot be null. Unset
    // coordinates appear as 0.0.
    jsonGenerator.H("latitude", object.getLatitude());
    jsonGenerator.H("longitude", object.getLongitude());
    if (object.getRegion() != null) {
      jsonGenerator.d0("region", object.getRegion());
    }
    if (object.getRegionCode() != null) {
      jsonGenerator.d0("region_code", object.getRegionCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
  }
}
