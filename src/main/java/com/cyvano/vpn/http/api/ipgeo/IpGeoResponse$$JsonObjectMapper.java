package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import k.b.a.a.d;
import k.b.a.a.g_2;
import k.b.a.a.j_2;

/**
 * Mapper for IpGeoResponse. Only the "ip" and "location" keys are read; any other key is passed to
 * parseField and ignored there.
 */
public final class IpGeoResponse$$JsonObjectMapper extends JsonMapper<IpGeoResponse> {
  private static final JsonMapper<Location> COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Location.class);

  @Override
  public IpGeoResponse parse(g_2 jp) throws IOException {
    IpGeoResponse object = new IpGeoResponse();
    if (jp.m() == null) {
      jp.f0();
    }
    // Input that is not a JSON object yields null rather than an empty response.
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
  public void parseField(IpGeoResponse object, String fieldName, g_2 jp) throws IOException {
    if ("ip".equals(fieldName)) {
      object.setIp(jp.d0(null));
    }
    else if ("location".equals(fieldName)) {
      object.setLocation(COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(IpGeoResponse object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    // Null fields are left out of the output rather than written as JSON null.
    if (object.getIp() != null) {
      jsonGenerator.d0("ip", object.getIp());
    }
    if (object.getLocation() != null) {
      jsonGenerator.q("location");
      // The location is written as a nested object, so its start and end markers are requested
      // with true.
      COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.serialize(object.getLocation(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
  }
}
