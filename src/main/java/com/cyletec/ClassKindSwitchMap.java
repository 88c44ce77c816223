/*
 * Builds a lookup from each jv0 constant's ordinal to a case number from 1 to 6 for use in switch
 * statements. The array is sized to all constants, so any constant not listed here maps to 0. Each
 * assignment catches NoSuchFieldError, so a constant missing at runtime leaves its slot at 0
 * instead of failing class initialization.
 */
package com.cyletec;

public abstract class ClassKindSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$jv0;

    static {
        int[] iArr = new int[jv0.values().length];
        try {
            iArr[jv0.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[jv0.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[jv0.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[jv0.OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[jv0.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[jv0.ENUM_ENTRY.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        $SwitchMap$com$cyletec$jv0 = iArr;
    }
}
