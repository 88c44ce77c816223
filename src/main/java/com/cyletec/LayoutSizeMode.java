/*
 * Two layout sizing modes, fixed or variable, whose entries are exposed as a list built once from
 * values().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutSizeMode {
  FIXED,
  VARIABLE;

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
