/*
 * Maps each StopPosition ordinal to a fixed case number from 1 to 4 for switch statements.
 * Constants without an entry stay 0, which matches no case.
 */
package com.cyletec;

public abstract class SectionSwitchMaps {

    public static final int[] $SwitchMap$com$cyletec$GroupPosition;

    // constants missing at runtime are skipped
    static {
        // The array is sized from the runtime enum, so every ordinal is in range.
        int[] cases = new int[StopPosition.values().length];
        try {
            cases[StopPosition.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StopPosition.FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StopPosition.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StopPosition.LAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$GroupPosition = cases;
    }
}
