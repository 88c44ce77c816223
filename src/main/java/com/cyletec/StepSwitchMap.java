package com.cyletec;

/** Maps {@link RangeEdge} constants to switch case labels. */
public abstract class StepSwitchMap {
    /**
     * Indexed by ordinal: START maps to 1, END to 2, and any other constant to 0.
     */
    public static final int[] $SwitchMap$com$cyletec$RangeEdge;

    static {
        int[] map = new int[RangeEdge.values().length];
        // Constants missing at runtime are skipped.
        try {
            map[RangeEdge.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RangeEdge.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$RangeEdge = map;
    }
}
