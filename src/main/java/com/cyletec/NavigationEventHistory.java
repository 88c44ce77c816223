/*
 * Value class pairing a merged history list with the index of its current entry; the constructor
 * checks that the index fits the list, and equals, hashCode and toString all use both fields.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class NavigationEventHistory {

  public NavigationEventHistory() {
    // Default history: ar2.a with no current entry, marked by -1.
    this(ar2.a, -1);
  }

  public NavigationEventHistory(List mergedHistory, int currentIndex) {
    this.mergedHistory = mergedHistory;
    this.currentIndex = currentIndex;
    // Valid states are an empty list with index -1, or a non-empty list with 0 <= index < size; a
    // three-entry list accepts 0 to 2 but rejects 3 and -1, and an empty list rejects 0. Any other
    // state is reported with the index and the list's index range.
    if (!mergedHistory.isEmpty() || currentIndex != -1) {
      if (!mergedHistory.isEmpty() && currentIndex >= 0 && currentIndex < mergedHistory.size()) {
        return;
      }
      ErrorReporter2.failWith(
          StringTemplates.surround(
              currentIndex,
              "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '",
              "', bounds = '"),
          CollectionsKt.getIndices(mergedHistory),
          "'.");
      throw null;
    }
  }

  public final List mergedHistory;
  public final int currentIndex;

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || NavigationEventHistory.class != obj.getClass()) {
      return false;
    }
    NavigationEventHistory history = (NavigationEventHistory) obj;
    return currentIndex == history.currentIndex && Intrinsics.areEqual(mergedHistory, history.mergedHistory);
  }

  public final int hashCode() {
    // Combines the same two fields that equals compares, so equal histories hash alike.
    return mergedHistory.hashCode() + currentIndex * 31;
  }

  public final String toString() {
    return "NavigationEventHistory(currentIndex=" + currentIndex + ", mergedHistory=" + mergedHistory + ")";
  }
}
