package app.http;

import o.y;

public final class JsonMediaTypes {
  /**
   * Used as the Content-Type header value on every request sent by the caller.
   */
  public final static y jsonMediaType = y.f("application/json; charset=utf-8");
}
