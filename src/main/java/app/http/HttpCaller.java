package app.http;

import java.io.IOException;

import javax.inject.Inject;

import app.log.Log;
import app.network.NetworkStateProvider;

import o.a0;
import o.c0;
import o.d0;
import o.e0;

public final class HttpCaller implements s.o.e<c0, s.e<e0>> {

  private final a0 okHttpClient;
  private final NetworkStateProvider networkStateProvider;

  @Inject
  public HttpCaller(a0 okHttpClient, NetworkStateProvider networkStateProvider) {
    this.okHttpClient = okHttpClient;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Logs the request line and then the body text, or a placeholder when there is no body.
   */
  private void logRequest(c0 request) {
    d0 requestBody = request.a();
    String requestBodyString = requestBody == null ? "Empty request body" : requestBody.toString();
    Log.Logger.debug(request.toString());
    Log.Logger.debug(requestBodyString);
  }

  private c0 addContentType(c0 request) {
    c0.a requestBuilder = request.i();
    // Adds a header through the request builder, so the caller's request is left unchanged and a
    // new one is built.
    requestBuilder.a("Content-Type", JsonMediaTypes.jsonMediaType.toString());
    c0 newRequest = requestBuilder.b();
    return newRequest;
  }

  /**
   * The content type is added and logged before the network check, so offline requests are still
   * logged.
   */
  @Override public s.e<e0> d(c0 request) {
    c0 jsonRequest = addContentType(request);
    logRequest(jsonRequest);
    // 2: no usable network
    if (networkStateProvider.getNetworkState() == 2) {
      return s.e.o(new NetworkUnavailableException());
    }
    okHttpClient.n().a();
    o.f_2 call = okHttpClient.b(jsonRequest);
    try {
      // A synchronous execute, so it blocks the subscribing thread.
      e0 response = call.a();
      // A null response or an IOException is reported as a ResponseException that includes the
      // request's url, and the method then returns null.
      if (response == null) {
        s.n.b.c(
            new ResponseException("Response was null for: " + jsonRequest.j()));
        return null;
      }
      return s.e.x(response);
    } catch (IOException e) {
      s.n.b.c(
          new ResponseException("Exception thrown during call: " + jsonRequest.j(),
              e));
      return null;
    }
  }
}
