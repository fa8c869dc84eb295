package app.api.service;

import java.util.Map;

import com.app.client.api.account.service.model.GenerateRequest;
import com.app.client.api.account.service.model.WireguardRequest;
import app.api.model.WireguardResponse;

import r.x.a;
import r.x.i_2;
import r.x.m_2;

import s.e;

/**
 * API calls for generating WireGuard configurations.
 */
public interface AccountApi {

  /**
   * Both calls are asynchronous, with the request object sent as the body.
   */
  @m_2("/generate")
  e<WireguardResponse> generate(@a GenerateRequest generate);

  /**
   * The authentication map is sent as request headers alongside the body.
   */
  @m_2("api/v3/wireguard")
  e<WireguardResponse>
  createWireguardConfig(@i_2 Map<String, String> authentication, @a WireguardRequest generate);
}
