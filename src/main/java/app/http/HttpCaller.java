/*
 * Runs each OkHttp request synchronously, first adding a JSON Content-Type header and logging it,
 * and wraps the response in a single-item Observable. When the network state provider reports 2,
 * no call is made and NetworkUnavailableException is emitted. A null response or an IOException is
 * thrown unchecked as a ResponseException.
 */
package app.http;

import java.io.IOException;

import javax.inject.Inject;

import app.log.Log;
import app.network.NetworkStateProvider;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class HttpCaller implements Func1<Request, Observable<Response>> {

  private final OkHttpClient okHttpClient;
  private final NetworkStateProvider networkStateProvider;

  @Inject
  public HttpCaller(OkHttpClient okHttpClient, NetworkStateProvider networkStateProvider) {
    this.okHttpClient = okHttpClient;
    this.networkStateProvider = networkStateProvider;
  }

  private void logRequest(Request request) {
    RequestBody requestBody = request.body();
    String requestBodyString = requestBody == null ? "Empty request body" : requestBody.toString();
    Log.Logger.debug(request.toString());
    Log.Logger.debug(requestBodyString);
  }

  private Request addContentType(Request request) {
    Request.Builder requestBuilder = request.newBuilder();
    // addHeader appends rather than replaces, so a request that already carries a Content-Type
    // keeps it alongside this one.
    requestBuilder.addHeader("Content-Type", JsonMediaTypes.jsonMediaType.toString());
    return requestBuilder.build();
  }

  @Override public Observable<Response> call(Request request) {
    Request jsonRequest = addContentType(request);
    logRequest(jsonRequest);
    // 2: no usable network
    if (networkStateProvider.getNetworkState() == 2) {
      return Observable.error(new NetworkUnavailableException());
    }
    // Closes every idle pooled connection before each call, so this request cannot reuse any of
    // them.
    okHttpClient.connectionPool().evictAll();
    Call call = okHttpClient.newCall(jsonRequest);
    try {
      // execute blocks whichever thread emitted the request until the response arrives.
      Response response = call.execute();
      if (response == null) {
        // Exceptions.propagate always throws, so the return after it only exists because the
        // method must return a value.
        Exceptions.propagate(
            new ResponseException("Response was null for: " + jsonRequest.url()));
        return null;
      }
      return Observable.just(response);
    } catch (IOException e) {
      Exceptions.propagate(
          new ResponseException("Exception thrown during call: " + jsonRequest.url(),
              e));
      return null;
    }
  }
}
