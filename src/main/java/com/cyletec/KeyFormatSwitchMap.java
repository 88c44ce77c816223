/*
 * Lookup table for switching on KeyPrefixType, indexed by constant ordinal. TINK, CRUNCHY, LEGACY
 * and RAW map to case numbers 1 to 4, and any slot left unset stays 0.
 */
package com.cyletec;

public abstract class KeyFormatSwitchMap {

  /**
   * Sized from values() at load time, so every ordinal has a slot even if no case number is
   * written to it.
   */
  public static final int[] $SwitchMap$com$cyletec$KeyPrefixType = new int[KeyPrefixType.values().length];

  static {
    // a constant may be missing at runtime; it is then left unmapped
    try {
      $SwitchMap$com$cyletec$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$cyletec$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$cyletec$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$cyletec$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
