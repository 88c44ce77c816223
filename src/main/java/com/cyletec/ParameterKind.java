package com.cyletec;

public enum ParameterKind {
  INSTANCE,
  CONTEXT,
  EXTENSION_RECEIVER,
  VALUE;

  /**
   * Built once from values(), so every getEntries call returns this same list.
   */
  private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

  public static EnumEntryList getEntries() {
    return $ENTRIES;
  }
}
