/*
 * Drag shadow builder that draws its shadow by running a drawing block against a draw scope
 * pointed at the platform canvas. It also reports the shadow size from a packed width and height.
 * onDrawShadow saves the scope's density, layout direction, canvas and size. It swaps in this
 * builder's density, left-to-right direction, a wrapper around the given canvas and its own size,
 * runs the block between a save and a restore, and then puts all four parameters back.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ShadowDragBuilder extends View.DragShadowBuilder {
    public final DensityImpl density;
    public final Function1 drawBlock;
    public final long size;

    public ShadowDragBuilder(DensityImpl density, long j, Function1 function1) {
        this.density = density;
        this.size = j;
        this.drawBlock = function1;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        DrawScopeImpl drawScope = new DrawScopeImpl();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas canvas2 = CanvasDefaults.EMPTY;
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.nativeCanvas = canvas;
        DrawParams drawParams = drawScope.drawParams;
        Density density = drawParams.density;
        LayoutDirection layoutDirection2 = drawParams.layoutDirection;
        CanvasApi previousCanvas = drawParams.canvas;
        long j = drawParams.size;
        drawParams.density = this.density;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = canvasWrapper;
        drawParams.size = this.size;
        canvasWrapper.save();
        this.drawBlock.invoke(drawScope);
        canvasWrapper.restore();
        drawParams.density = density;
        drawParams.layoutDirection = layoutDirection2;
        drawParams.canvas = previousCanvas;
        drawParams.size = j;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        long j = this.size;
        // size packs two float bit patterns: the upper 32 bits hold the width and the lower 32
        // bits hold the height.
        float widthPx = Float.intBitsToFloat((int) (j >> 32));
        DensityImpl density = this.density;
        // Each dimension is divided by the density and then passed through toRoundedPx.
        point.set(density.toRoundedPx(widthPx / density.getDensity()), density.toRoundedPx(Float.intBitsToFloat((int) (j & 4294967295L)) / density.getDensity()));
        // The touch point is the centre of the shadow, using integer halves; for example, a 101 by
        // 50 shadow gives 50, 25.
        point2.set(point.x / 2, point.y / 2);
    }
}
