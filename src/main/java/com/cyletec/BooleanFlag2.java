/*
 * Immutable boolean wrapper with shared TRUE and FALSE instances, whose value is fixed at
 * construction.
 */
package com.cyletec;

public final class BooleanFlag2 {
    public static final BooleanFlag2 FALSE = new BooleanFlag2(false);
    public static final BooleanFlag2 TRUE = new BooleanFlag2(true);
    public final boolean value;

    public BooleanFlag2(boolean z) {
        this.value = z;
    }
}
