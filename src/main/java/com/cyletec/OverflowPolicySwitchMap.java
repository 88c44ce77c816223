/*
 * Gives the three overflow policies the case numbers 1 to 3, indexed by each constant's ordinal.
 */
package com.cyletec;

/** Maps {@link OverflowPolicy} ordinals to switch case indices. */
public abstract class OverflowPolicySwitchMap {
    public static final int[] $SwitchMap$com$cyletec$OverflowPolicy;

    static {
        // Sized to the current number of constants; any slot left unset stays 0, which matches
        // none of the cases.
        int[] cases = new int[OverflowPolicy.values().length];
        // Each assignment is guarded separately, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            cases[OverflowPolicy.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[OverflowPolicy.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[OverflowPolicy.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$OverflowPolicy = cases;
    }
}
