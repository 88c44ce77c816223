package com.cyletec;

/**
 * Maps RunState ordinals to case labels; only Idle gets 1, all others stay 0.
 */
public abstract class StateSwitchMap2 {
  public static final int[] $SwitchMap$com$cyletec$RunState;

  static {
    int[] ordinals = new int[RunState.values().length];
    try {
      ordinals[RunState.Idle.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // constant missing at runtime; leave its slot unmapped
    }
    $SwitchMap$com$cyletec$RunState = ordinals;
  }
}
