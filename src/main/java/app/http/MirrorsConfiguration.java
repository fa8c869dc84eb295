/*
 * Configuration value pairing a list of mirror URLs with a list of HTTP status codes; both lists
 * are stored as given.
 */
package app.http;

import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class MirrorsConfiguration implements Configuration {

  final private List<URL> mirrors;
  final private List<Integer> httpBreakingCodes;

  public MirrorsConfiguration(List<URL> mirrors,
      List<Integer> httpBreakingCodes) {
    this.mirrors = mirrors;
    this.httpBreakingCodes = httpBreakingCodes;
  }

  /**
   * Starts with no mirrors and the default codes 401, 429 and 403.
   */
  public MirrorsConfiguration() {
    this(Collections.emptyList(), HttpBreakingCodes.getDefaultBreakingCodes());
  }

  public List<Integer> getHttpBreakingCodes() {
    return httpBreakingCodes;
  }

  public List<URL> getMirrors() {
    return mirrors;
  }

  @Override public String toString() {
    return "MirrorsConfiguration(" +
        "mirrors=" + mirrors +
        ", httpBreakingCodes=" + httpBreakingCodes +
        ")";
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MirrorsConfiguration)) return false;

    MirrorsConfiguration that = (MirrorsConfiguration) o;

    // Equality depends on list order, so the codes [401, 403] and [403, 401] make unequal
    // configurations; a null list throws NullPointerException here.
    return mirrors.equals(that.mirrors) && httpBreakingCodes.equals(that.httpBreakingCodes);
  }

  @Override public int hashCode() {
    int result = mirrors.hashCode();
    // Combines as 31 * mirrorsHash + codesHash, consistent with equals.
    result = 31 * result + httpBreakingCodes.hashCode();
    return result;
  }
}
