/*
 * Builds once, at class initialization, a table indexed by AvailabilityState ordinal mapping
 * UNKNOWN, NOT_FOUND, FOUND and OLD to 1 through 4; a constant absent at run time throws
 * NoSuchFieldError, which is caught, leaving its slot 0.
 */
package com.cyletec;

public abstract class LookupStatusSwitchMap {
  public static final int[] $SwitchMap$com$cyletec$LookupStatus;

  static {
    int[] is = new int[AvailabilityState.values().length];
    try {
      is[AvailabilityState.UNKNOWN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      is[AvailabilityState.NOT_FOUND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      is[AvailabilityState.FOUND.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      is[AvailabilityState.OLD.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$cyletec$LookupStatus = is;
  }
}
