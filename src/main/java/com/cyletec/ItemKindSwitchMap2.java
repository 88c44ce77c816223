/*
 * Builds, once at class load, a table that maps each ItemKind ordinal to a switch case number from
 * 1 to 6. Any ordinal not listed keeps 0.
 */
package com.cyletec;

public abstract class ItemKindSwitchMap2 {
  public static final int[] $SwitchMap$com$cyletec$ItemKind;

  static {
    // Each store is guarded so that a constant missing at runtime raises NoSuchFieldError, which
    // is caught and leaves that slot at 0 instead of failing class initialization.
    final int[] array = new int[ItemKind.values().length];
    try {
      array[ItemKind.PHYSICAL_STOP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      array[ItemKind.REAL_TIME.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      array[ItemKind.TRANSPORT_HINT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      array[ItemKind.LEGEND.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      array[ItemKind.INFO.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      array[ItemKind.NUMBER_CHANGE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$ItemKind = array;
  }
}
