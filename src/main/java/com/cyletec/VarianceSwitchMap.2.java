/*
 * Maps Variance ordinals to case numbers: 1 for IN_VARIANCE, 2 for INVARIANT and 0 for any other
 * constant. Each assignment is guarded, so a constant missing at run time leaves its slot 0
 * instead of failing class initialization.
 */
package com.cyletec;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$Variance;

    static {
        int[] ordinals = new int[Variance.values().length];
        try {
            ordinals[Variance.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Variance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$Variance = ordinals;
    }
}
