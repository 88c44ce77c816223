package com.cyletec;

public enum DisturbanceType {

  DISTURBANCE,

  CHANGE_ASSISTANCE_AND_DISTURBANCE,

  COMMUTING_ROUTE_DISTURBANCE;

  public static EnumEntryList getEntries() {
    return entries;
  }

  private static final EnumEntryList entries = EnumEntriesFactory
      .entriesOf((DisturbanceType[]) DisturbanceType.values());

}
