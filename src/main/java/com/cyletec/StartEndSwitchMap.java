/*
 * Maps the ordinals of RangeEdge START and END to case numbers 1 and 2; the table is filled in a
 * local array and assigned to the field only when complete, and a constant missing at run time
 * leaves its slot at 0.
 */
package com.cyletec;

public abstract class StartEndSwitchMap {
   public static final int[] $SwitchMap$com$cyletec$RangeEdge;

   static {
      int[] ordinals = new int[RangeEdge.values().length];
      try {
         ordinals[RangeEdge.START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[RangeEdge.END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyletec$RangeEdge = ordinals;
   }
}
