/*
 * Lazily returns one dimension of a MeasuredItem in pixels as a boxed Float: mode 0 gives the
 * width, any other mode the height, converted anew at each invoke.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class DimensionProvider implements Function0 {
    public final int mode;
    public final MeasuredItem item;

    public DimensionProvider(MeasuredItem item, int i) {
        this.mode = i;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MeasuredItem item = this.item;
        switch (i) {
            case 0:
                return Float.valueOf(item.metrics.width.toPixels());
            default:
                return Float.valueOf(item.metrics.height.toPixels());
        }
    }
}
