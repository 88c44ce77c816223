/*
 * Holds a start index, a size and the source item. The constructor assigns all three before it
 * reports a negative startIndex, or a size of zero or less, through Logger3.error.
 */
package com.cyletec;

public final class IndexRange {
   public final int startIndex;
   public final int size;
   public final KeyedItem source;


   public IndexRange(int startIndex, int size, KeyedItem source) {
      this.startIndex = startIndex;
      this.size = size;
      this.source = source;
      if(startIndex < 0) {
         Logger3.error("startIndex should be >= 0");
      }

      if(size <= 0) {
         Logger3.error("size should be > 0");
      }

   }
}
