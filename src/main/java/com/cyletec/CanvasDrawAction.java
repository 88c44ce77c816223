package com.cyletec;

import android.graphics.Canvas;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Deferred call into DestinationTile's super drawing. kind 0 runs dispatchDraw and any other value
 * runs draw. Always returns Unit.
 */
public final class CanvasDrawAction implements Function0 {
    public final int kind;
    public final Canvas canvas;
    public final DestinationTile owner;

    public CanvasDrawAction(DestinationTile destinationTile, Canvas canvas, int i) {
        this.kind = i;
        this.owner = destinationTile;
        this.canvas = canvas;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Canvas canvas = this.canvas;
        DestinationTile destinationTile = this.owner;
        switch (i) {
            case 0:
                DestinationTile.invokeSuperDispatchDraw(destinationTile, canvas);
                return unit;
            default:
                DestinationTile.invokeSuperDraw(destinationTile, canvas);
                return unit;
        }
    }
}
