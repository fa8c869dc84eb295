/*
 * Builds a GregorianCalendar with the default zone and locale, set to an epoch-millisecond
 * instant.
 */
package app.http;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarUtils {

  public static Calendar createCalendar(long timeLong) {
    Calendar calendar = new GregorianCalendar();
    calendar.setTimeInMillis(timeLong);
    return calendar;
  }
}
