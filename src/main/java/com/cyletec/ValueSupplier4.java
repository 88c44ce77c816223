/*
 * A Function0 whose invoke result depends on kind. Kinds 0 and 2 create new ry0 objects from ry0
 * constants, and kind 1 yields null. Kinds 3 to 14 each return a new array with a fixed element
 * type and length, and any other kind returns Boolean[2].
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier4 implements Function0 {
    /**
     * Shared instances for kinds 0 to 2, so callers can reuse them instead of constructing new
     * ones.
     */
    public static final ValueSupplier4 firstValueFactory = new ValueSupplier4(0);
    public static final ValueSupplier4 nullFactory = new ValueSupplier4(1);
    public static final ValueSupplier4 secondValueFactory = new ValueSupplier4(2);

    public final int kind;

    public ValueSupplier4(za3[] values, int kind) {
        this.kind = kind;
    }

    public ValueSupplier4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every call allocates a new result, so callers may fill it without affecting other calls.
        // For example, kind 7 returns a new Integer[4] whose four slots are null.
        switch (this.kind) {
            case 0:
                return new ry0(ry0.b);
            case 1:
                return null;
            case 2:
                return new ry0(ry0.f);
            case 3:
                return new Boolean[2];
            case 4:
                return new Boolean[5];
            case 5:
                return new Object[6];
            case 6:
                return new Object[7];
            case 7:
                return new Integer[4];
            case 8:
                return new String[3];
            case 9:
                return new Boolean[4];
            case 10:
                return new Integer[4];
            case 11:
                return new String[3];
            case 12:
                return new Integer[4];
            case 13:
                return new String[3];
            case 14:
                return new Boolean[7];
            default:
                return new Boolean[2];
        }
    }
}
