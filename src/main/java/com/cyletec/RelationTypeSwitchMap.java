/*
 * Lookup table from xd4 ordinals to switch case numbers: 1 for COMMON_SUPER_TYPE, 2 for
 * INTERSECTION_TYPE and 0 for every other constant.
 */
package com.cyletec;

public abstract class RelationTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$xd4;

    static {
        int[] iArr = new int[xd4.values().length];
        try {
            // Swallowing NoSuchFieldError leaves a missing constant's slot at 0 instead of failing
            // class initialization.
            iArr[xd4.COMMON_SUPER_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[xd4.INTERSECTION_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$cyletec$xd4 = iArr;
    }
}
