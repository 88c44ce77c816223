/*
 * Maps the ordinals of ComponentState and ModuleState constants to case numbers 1, 2 and 3 for
 * ENABLED, DISABLED and DESTROYED, so switches can branch on ints; every other slot stays 0. Each
 * store catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0 rather
 * than failing class initialisation.
 */
package com.cyletec;

public abstract class EnumSwitchMaps3 {
  public static final int[] $SwitchMap$com$cyletec$ComponentState = new int[ComponentState.values().length];
  public static final int[] $SwitchMap$com$cyletec$ModuleState;

  static {
    try {
      $SwitchMap$com$cyletec$ComponentState[ComponentState.ENABLED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyletec$ComponentState[ComponentState.DISABLED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyletec$ComponentState[ComponentState.DESTROYED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$ModuleState = new int[ModuleState.values().length];
    try {
      $SwitchMap$com$cyletec$ModuleState[ModuleState.ENABLED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyletec$ModuleState[ModuleState.DISABLED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cyletec$ModuleState[ModuleState.DESTROYED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
