/*
 * Retrofit interface with two POST calls, each emitting the parsed WireguardResponse through an
 * RxJava 1 Observable.
 */
package app.api.service;

import java.util.Map;

import app.sdk.vpn.connection.api.wireguard.model.BearerRequest;
import app.sdk.vpn.connection.api.wireguard.model.WireGuardRequest;
import app.api.model.WireguardResponse;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

/**
 * API calls for generating WireGuard configurations.
 */
public interface WireGuardApi {

  /**
   * The leading slash makes Retrofit resolve this path against the host root, dropping any path in
   * the base URL.
   */
  @POST("/generate")
  Observable<WireguardResponse> generate(@Body WireGuardRequest request);

  /**
   * This relative path is appended to the base URL path, and the caller's map supplies the
   * authentication headers for each call.
   */
  @POST("api/v3/wireguard")
  Observable<WireguardResponse>
  createWireguardConfig(@HeaderMap Map<String, String> authentication, @Body BearerRequest request);
}
