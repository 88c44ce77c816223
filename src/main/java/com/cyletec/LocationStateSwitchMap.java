package com.cyletec;

/**
 * Stand-in for the switch map LocationViewHolder reads, written from its cases: the location states
 * (AvailabilityState) numbered 1 loading, 2 not found, 3/4 found, 5 permission missing, 6 off.
 */
public abstract class LocationStateSwitchMap {
  public static final int[] $SwitchMap$com$cyletec$LocationState;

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
    try {
      is[AvailabilityState.PERMISSION_DENIED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      is[AvailabilityState.OFF.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$cyletec$LocationState = is;
  }
}
