package com.cyletec;

/**
 * Maps {@link ItemType} constants to the case numbers used when switching over them.
 */
public abstract class ItemTypeSwitchMap {
  public static final int[] $SwitchMap$com$cyletec$ItemType;

  static {
    int[] map = new int[ItemType.values().length];
    try {
      map[ItemType.PAST_TRIP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[ItemType.HEADER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[ItemType.SUMMARY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[ItemType.REPORT_PROBLEM.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$ItemType = map;
  }
}
