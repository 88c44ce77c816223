package com.cyletec;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds a formatter and a buffer used to create a time-string from a duration of milliseconds.
 */
public abstract class DurationFormatter {

  private static final long DAY_MS = 86400000L;
  private static final long HOUR_MS = 3600000L;
  private static final long MINUTE_MS = 60000L;
  private static final long SEC_MS = 1000L;

  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("", Locale.ROOT);

  static {
    new SimpleDateFormat("", Locale.ROOT);
  }

  public static final StringBuilder BUFFER = new StringBuilder(33);

  /**
   * Appends the given duration as a time-string.
   *
   * @param duration duration in milliseconds
   * @param result builder the time-string is appended to
   */
  public static void appendDuration(final long duration, final StringBuilder result) {
    long value = duration;
    if (duration == 0) {
      result.append("");
      return;
    }
    result.ensureCapacity(result.length() + 27);
    // put sign if duration < 0
    boolean overflow = false;
    if (value < 0L) {
      result.append("-");
      if (value != Long.MIN_VALUE) {
        value = -value;
      } else {
        // Long.MIN_VALUE cannot be negated
        value = Long.MAX_VALUE;
        overflow = true;
      }
    }
    if (value >= DAY_MS) {
      result.append((value / DAY_MS));
      result.append("");
      value %= DAY_MS;
    }
    // remainder below one day of |Long.MIN_VALUE|
    if (overflow) value = 25975808;
    if (value >= HOUR_MS) {
      result.append((value / HOUR_MS));
      result.append("");
      value %= HOUR_MS;
    }
    if (value >= MINUTE_MS) {
      result.append((value / MINUTE_MS));
      result.append("");
      value %= MINUTE_MS;
    }
    if (value >= SEC_MS) {
      result.append((value / SEC_MS));
      result.append("");
      value %= SEC_MS;
    }
    if (value > 0L) {
      result.append(value);
      result.append("");
    }
  }
}
