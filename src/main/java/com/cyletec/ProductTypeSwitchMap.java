/*
 * Builds a lookup table from each ProductType ordinal to a case number from 1 to 6, used to switch
 * on product types. Each entry is guarded, so a constant missing at runtime leaves its slot at 0
 * instead of failing class loading.
 */
package com.cyletec;

public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$ProductType;

    static {
        // The table is sized by the runtime count of ProductType constants; an ordinal with no
        // entry keeps 0, which matches no case.
        int[] is = new int[ProductType.values().length];
        try {
            is[ProductType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            is[ProductType.INTERNATIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            is[ProductType.EXPLORE_NATIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            is[ProductType.EASY_RIDE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            is[ProductType.MY_RIDE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            is[ProductType.PARKANDRAIL.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$cyletec$ProductType = is;
    }
}
