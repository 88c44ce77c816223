/*
 * Builds, once when the class loads, a table from CloseByViewType ordinals to the case numbers 1
 * to 7 used by switch statements on that enum.
 */
package com.cyletec;

/**
 * Maps {@link CloseByViewType} ordinals to switch case labels.
 */
public abstract class CloseByViewTypeMap {
    public static final int[] $SwitchMap$com$cyletec$CloseByViewType;

    static {
        // The array is sized by the enum as it exists at run time. Any constant not listed here
        // keeps 0, which matches no case label.
        int[] map = new int[CloseByViewType.values().length];
        // Each assignment is wrapped in its own NoSuchFieldError catch. A constant absent from the
        // enum at run time is skipped, and class initialization still succeeds.
        try {
            map[CloseByViewType.TOP_ANCHOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloseByViewType.PUBLIC_TRANSPORT_STATIONS_CLOSE_BY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloseByViewType.PARK_AND_RAIL_CLOSE_BY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloseByViewType.TITLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloseByViewType.DAY_PASSES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloseByViewType.CLOSE_BY_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloseByViewType.CLOSE_BY_LOADING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$CloseByViewType = map;
    }
}
