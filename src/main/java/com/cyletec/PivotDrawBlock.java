/*
 * Draw callback that paints with the Brush held in an AnimationStateHolder at a fixed offset.
 * invoke calls begin on the scope, then calls moveTo on the canvas wrapper with the offset, draws,
 * and calls moveTo again with the negated offset.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PivotDrawBlock implements Function1 {
    public final Offset offset;
    public final AnimationStateHolder shape;
    public final long durationMillis;
    public final DrawTransform transform;

    public PivotDrawBlock(Offset offset, AnimationStateHolder shape, long size, DrawTransform density) {
        this.offset = offset;
        this.shape = shape;
        this.durationMillis = size;
        this.transform = density;
    }

    @Override
    public final Object invoke(Object graphicsLayerScope) {
        AnimationStateHolder shape = this.shape;
        long durationMillis = this.durationMillis;
        DrawTransform transform = this.transform;
        DrawScope drawScope = (DrawScope) graphicsLayerScope;
        drawScope.begin();
        Offset offset = this.offset;
        float x = offset.x;
        float y = offset.y;
        DrawContext drawContext = drawScope.context;
        ((TypedWrapper) drawContext.graphics.canvas).moveTo(x, y);
        // The reverse call sits in finally so it runs even when drawing throws. With offset (10,
        // 5) the calls are moveTo(10, 5) and then moveTo(-10, -5).
        try {
            // The long given to the constructor as size goes in this position; the remaining
            // arguments are fixed values.
            DrawingScope.drawRectWithDefaults(
                    drawScope,
                    (Brush) (shape.value),
                    durationMillis,
                    0L,
                    0.0f,
                    transform,
                    0,
                    890);
        } finally {
            ((TypedWrapper) drawContext.graphics.canvas).moveTo(-x, -y);
        }
        return Unit.INSTANCE;
    }
}
