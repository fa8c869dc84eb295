package app.account.login;

import java.util.Calendar;

import app.http.CalendarUtils;

public final class SessionExpiry {
  /**
   * @param secondsSinceEpoch We use unix time in seconds, and @{Calendar} wants milisecs
   * @return true if session expiry is beyond now + 72 hours, false otherwise
   */
  public static final boolean isExpiryBeyond72Hours(long secondsSinceEpoch) {
    // Seconds become milliseconds, e.g. 1700000000 becomes 1700000000000.
    Calendar sessionExpiresAfter = CalendarUtils.createCalendar(secondsSinceEpoch * 1000);

    Calendar shouldBeBefore = Calendar.getInstance();
    // Adds 72 hours to now; an expiry of exactly now plus 72 hours returns false.
    shouldBeBefore.add(Calendar.HOUR_OF_DAY, 24 * 3);

    return sessionExpiresAfter.after(shouldBeBefore);
  }
}
