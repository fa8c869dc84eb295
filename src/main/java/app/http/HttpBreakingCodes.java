/*
 * Holds the default status codes 401, 429 and 403 as one fixed-size list that every caller shares.
 */
package app.http;

import java.util.Arrays;
import java.util.List;

public final class HttpBreakingCodes {

  private static final List<Integer> defaultBreakingCodes =
      Arrays.asList(401, 429, 403);

  public static List<Integer> getDefaultBreakingCodes() {
    return defaultBreakingCodes;
  }
}
