/*
 * Wraps one canvas draw as a Kotlin Function0 so that DestinationTileView can run it later. The
 * tile, canvas and kind are fixed at construction, and invoke sends them to the matching static
 * helper on the tile.
 */
package com.cyletec;

import android.graphics.Canvas;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Deferred call into DestinationTileView's super drawing. kind 0 runs dispatchDraw and any other value
 * runs draw. Always returns Unit.
 */
public final class CanvasDrawAction implements Function0 {
    public final int kind;
    public final Canvas canvas;
    public final DestinationTileView owner;

    /**
     * The tile comes first and the kind last here, an order that differs from the field order.
     */
    public CanvasDrawAction(DestinationTileView destinationTile, Canvas canvas, int i) {
        this.kind = i;
        this.owner = destinationTile;
        this.canvas = canvas;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Canvas canvas = this.canvas;
        DestinationTileView destinationTile = this.owner;
        switch (i) {
            case 0:
                DestinationTileView.dispatchDrawDefault(destinationTile, canvas);
                return unit;
            default:
                DestinationTileView.drawDefault(destinationTile, canvas);
                return unit;
        }
    }
}
