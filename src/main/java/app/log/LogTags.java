package app.log;

import java.util.regex.Pattern;

public final class LogTags {
  // Matches the numeric suffix of anonymous class names, e.g. "Outer$1".
  private static final Pattern anonymousClassPattern = Pattern.compile("(\\$\\d+)+$");
  /**
   * One builder is shared by every caller, so concurrent use would interleave their text.
   */
  private static final StringBuilder builder = new StringBuilder();

  public static Pattern getAnonymousClassPattern() {
    return anonymousClassPattern;
  }

  public static StringBuilder getBuilder() {
    return builder;
  }
}
