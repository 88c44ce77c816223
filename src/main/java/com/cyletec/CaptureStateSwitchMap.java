/*
 * Maps each CaptureState ordinal to a 1-based case number for switch statements. If a constant no
 * longer exists, the NoSuchFieldError is swallowed and its slot stays 0.
 */
package com.cyletec;

public abstract class CaptureStateSwitchMap {
  public static final int[] $SwitchMap$com$cyletec$CaptureState;

  static {
    int[] is = new int[CaptureState.values().length];
    try {
      is[CaptureState.Captured.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[CaptureState.Active.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[CaptureState.ActiveParent.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[CaptureState.Inactive.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$CaptureState = is;
  }
}
