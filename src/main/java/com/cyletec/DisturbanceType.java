/*
 * Three disturbance kinds, exposed as an EnumEntries list built once from values() during class
 * initialization.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisturbanceType {

  DISTURBANCE,

  CHANGE_ASSISTANCE_AND_DISTURBANCE,

  COMMUTING_ROUTE_DISTURBANCE;

  public static EnumEntries getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(DisturbanceType.values());

}
