/*
 * Builds a table indexed by ConnectionDirection ordinal that gives RETURN the value 1 and
 * SEAT_RESERVATION the value 2, so switches can branch on these small numbers; every other
 * constant stays 0.
 */
package com.cyletec;

public abstract class ActionSwitchMap {
  public static final int[] $SwitchMap$com$cyletec$BookingOption;

  static {
    int[] is = new int[ConnectionDirection.values().length];
    try {
      is[ConnectionDirection.RETURN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[ConnectionDirection.SEAT_RESERVATION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$BookingOption = is;
  }
}
