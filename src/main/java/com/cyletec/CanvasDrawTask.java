/*
 * Wraps one of two LocationTileView drawing calls on a given canvas as a Kotlin Function0, so the
 * call can be handed around and run later through invoke(); the mode fixed at construction picks
 * which call runs.
 */
package com.cyletec;

import android.graphics.Canvas;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CanvasDrawTask implements Function0 {
    public final int mode;
    public final LocationTileView renderer;
    public final Canvas canvas;

    public CanvasDrawTask(LocationTileView locationTileView, Canvas canvas, int mode) {
        this.mode = mode;
        this.renderer = locationTileView;
        this.canvas = canvas;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Mode 0 calls drawSuper and every other mode value calls dispatchDrawSuper; Unit is
        // returned either way because Function0 must return a value.
        switch (this.mode) {
            case 0:
                LocationTileView.drawSuper(this.renderer, this.canvas);
                return unit;
            default:
                LocationTileView.dispatchDrawSuper(this.renderer, this.canvas);
                return unit;
        }
    }
}
