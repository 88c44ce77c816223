/*
 * Lists four edit options in a fixed order and exposes them as a Kotlin EnumEntries list built
 * once from values().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditOption {

    NOT_OFFERED,
    CREATE,
    EDIT,
    ANNONYMOUS;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

}
