/*
 * Lookup table that maps each LayoutState ordinal to a fixed case number from 1 to 5 so code can
 * switch on the enum. Any ordinal not assigned here stays 0.
 */
package com.cyletec;

public abstract class LayoutStateSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$LayoutState;

    static {
        int[] map = new int[LayoutState.values().length];
        // Each assignment is guarded against NoSuchFieldError, so a missing constant leaves its
        // slot at 0 instead of failing class initialization.
        try {
            map[LayoutState.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutState.Measuring.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutState.LookaheadLayingOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutState.LayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutState.Idle.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$LayoutState = map;
    }
}
