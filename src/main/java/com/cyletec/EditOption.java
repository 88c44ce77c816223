package com.cyletec;

public enum EditOption {

    NOT_OFFERED,
    CREATE,
    EDIT,
    ANNONYMOUS;

  private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

  public static EnumEntryList getEntries() {
    return $ENTRIES;
  }

}
