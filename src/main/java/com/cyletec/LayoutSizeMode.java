package com.cyletec;

public enum LayoutSizeMode {
  FIXED,
  VARIABLE;

  public static EnumEntryList getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());
}
