/*
 * Shared application/json media type with a UTF-8 charset, used for request headers.
 */
package app.http;

import okhttp3.MediaType;

public final class JsonMediaTypes {
  public final static MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
}
