/*
 * Maps each AspectRatioMode ordinal to a case number: 1 for FORCE_SQUARE, 2 for FORCE_RECTANGLE
 * and 0 for any other constant.
 */
package com.cyletec;

public abstract class AspectRatioSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$AspectRatioMode = new int[AspectRatioMode.values().length];

    static {
        // A constant absent at run time raises NoSuchFieldError, which is caught so the rest of
        // the table still fills.
        try {
            $SwitchMap$com$cyletec$AspectRatioMode[AspectRatioMode.FORCE_SQUARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$AspectRatioMode[AspectRatioMode.FORCE_RECTANGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
