/*
 * Lookup tables that turn the ordinal of a Variance or TypeVariance constant into a case number
 * from 1 to 3, for switch statements over those enums.
 */
package com.cyletec;

public abstract class VarianceSwitchMap {
   public static final int[] $SwitchMap$com$cyletec$Variance;

   static {
      // The array is sized to every constant, so any constant not listed maps to 0.
      int[] map = new int[Variance.values().length];
      // Constants missing at runtime are skipped
      try {
         map[Variance.INVARIANT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[Variance.IN_VARIANCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[Variance.OUT_VARIANCE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyletec$Variance = map;
   }

    public static final int[] $SwitchMap$com$cyletec$TypeVariance;

    static {
        // Same layout for TypeVariance: INVARIANT is 1, IN is 2 and OUT is 3, and any failed
        // lookup leaves 0.
        int[] is = new int[TypeVariance.values().length];
        try {
            is[TypeVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TypeVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TypeVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$TypeVariance = is;
    }
}
