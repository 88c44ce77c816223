/*
 * Four screen directions. isHorizontal picks out the left/right pair and isVertical the up/down
 * pair. The entries are exposed as a list built once when the class loads.
 */
package com.cyletec;

public enum Direction {
  TO_LEFT,
  UP,
  TO_RIGHT,
  DOWN;

   private static final EnumEntryList $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntryList getEntries() {
    return $ENTRIES;
  }

   public final boolean isHorizontal() {
        return this == TO_LEFT || this == TO_RIGHT;
    }

   public final boolean isVertical() {
        return this == UP || this == DOWN;
    }
}
