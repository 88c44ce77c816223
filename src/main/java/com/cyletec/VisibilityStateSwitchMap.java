package com.cyletec;

/**
 * Maps {@link gt2} constants to the case numbers used when switching over them.
 */
public abstract class VisibilityStateSwitchMap {
  public static final int[] $SwitchMap$com$cyletec$gt2;

  static {
    int[] map = new int[gt2.values().length];
    try {
      map[gt2.Visible.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[gt2.PreEnter.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[gt2.PostExit.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$gt2 = map;
  }
}
