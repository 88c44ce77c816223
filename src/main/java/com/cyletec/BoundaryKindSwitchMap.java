/*
 * Maps each BoundaryKind ordinal to a fixed case number (START 1, END 2, INITIAL 3), so switches
 * keep working if the enum is reordered; a constant missing at run time leaves its slot at 0.
 */
package com.cyletec;

public abstract class BoundaryKindSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$BoundaryKind;

    static {
        int[] iArr = new int[BoundaryKind.values().length];
        try {
            iArr[BoundaryKind.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BoundaryKind.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BoundaryKind.INITIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$BoundaryKind = iArr;
    }
}
