/*
 * Lists four parameter kinds; getEntries returns one shared read-only entries list, built once
 * from values().
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParameterKind {
  INSTANCE,
  CONTEXT,
  EXTENSION_RECEIVER,
  VALUE;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
