/*
 * Builds a table indexed by BrowserType ordinal for switch statements: OLD maps to 1, DISABLED to
 * 2, and every other constant to 0. A constant missing at run time is skipped by catching
 * NoSuchFieldError.
 */
package com.cyletec;

import ch.sbb.spc.BrowserType;

public abstract class ConsentStateSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$ConsentState;

    static {
        int[] iArr = new int[BrowserType.values().length];
        try {
            iArr[BrowserType.OLD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BrowserType.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$cyletec$ConsentState = iArr;
    }
}
