package com.cyletec;

import android.graphics.Bitmap;
import android.hardware.Sensor;

/**
 * The kinds of SwitchFunction3 that no file of the set or the build builds (1), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchFunction3Library implements ValueTransform {
    public final int kind;
    public final int index;
    public final Object target;
    public final int count;

    /**
     * Parameter order differs from field order: the last argument is the kind.
     */
    SwitchFunction3Library(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.index = i;
        this.count = i2;
    }

    SwitchFunction3Library(int i, LeitPoi leitPoi, int i2) {
        this.kind = 0;
        this.index = i;
        this.target = leitPoi;
        this.count = i2;
    }

    @Override
    public Object apply(Object x) {
        switch (this.kind) {
            case 1:
                return BitmapFilter.applyFilter((BitmapFilter) this.target, this.index, this.count, (Bitmap) x);
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
