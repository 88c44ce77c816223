package com.cyletec;

/**
 * Immutable pair of long start and end values with a label; no order between start and end is
 * checked.
 */
public final class TimeRange2 {
   public final long start;
   public final long end;
   public final String label;

   public TimeRange2(long start, long end, String label) {
      this.label = label;
      this.start = start;
      this.end = end;
   }
}
