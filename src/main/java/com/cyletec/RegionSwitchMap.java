/*
 * Maps TravelRegion ordinals to case numbers 1 to 4 for four regions, leaving every other ordinal
 * at 0.
 */
package com.cyletec;

public abstract class RegionSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$TravelRegion;

    static {
        int[] map = new int[TravelRegion.values().length];
        try {
            // A NoSuchFieldError, raised when this constant is absent at run time, leaves its slot
            // at 0 instead of failing class setup.
            map[TravelRegion.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TravelRegion.INTERNATIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TravelRegion.EXPLORE_NATIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TravelRegion.PARKANDRAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$TravelRegion = map;
    }
}
