/*
 * Lookup table from MapStyle ordinals to fixed case numbers 1 to 5 for AERIAL, DARK, BRIGHT,
 * BRIGHT_OLD and DARK_OLD; any other constant keeps 0.
 */
package com.cyletec;

public abstract class MapStyleSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$MapStyle;

    static {
        int[] is = new int[MapStyle.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught so its slot stays
        // 0 and the rest still fill.
        try {
            is[MapStyle.AERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapStyle.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapStyle.BRIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapStyle.BRIGHT_OLD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapStyle.DARK_OLD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$MapStyle = is;
    }
}
