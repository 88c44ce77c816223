/*
 * Draw callback that strokes one line on a CanvasScope, using scale in dp as the stroke width and
 * half of it as an inset from the edge. Kind 0 draws a vertical line at x = half the stroke, from
 * the top to the canvas height; any other kind draws a horizontal line at y = half the stroke,
 * from the left edge to the canvas width. Points and sizes travel as longs that pack two floats,
 * and packedMask is passed through to drawLine as its first argument.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PackedFloatLambda implements Function1 {
    public final float scale;
    public final long packedMask;
    public final int kind;

    public PackedFloatLambda(float value, int kind, long packedMask) {
        this.kind = kind;
        this.scale = value;
        this.packedMask = packedMask;
    }

    @Override
    public final Object invoke(Object drawScope) {
        Unit pair;
        switch (this.kind) {
            case 0: {
                CanvasScope scope = (CanvasScope) drawScope;
                // A scale of 2 dp at density 3 gives a 6 px stroke and a 3 px inset, so the line's
                // center sits half a stroke from the edge and the whole stroke stays on the
                // canvas.
                float strokeWidth = scope.dpToPx(this.scale);
                // Points are packed with x in the high 32 bits and y in the low 32 bits.
                long start = (long) Float.floatToRawIntBits(scope.dpToPx(this.scale) / 2.0f) << 32
                        | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                float x = scope.dpToPx(this.scale) / 2.0f;
                // The low 32 bits of packedSize hold the height as float bits.
                float height = Float.intBitsToFloat((int) (scope.packedSize() & 0xffffffffL));
                long end = (long) Float.floatToRawIntBits(x) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(height);
                scope.drawLine(this.packedMask, start, end, strokeWidth);
                pair = Unit.INSTANCE;
                break;
            }
            default: {
                CanvasScope scope2 = (CanvasScope) drawScope;
                float strokeWidth = scope2.dpToPx(this.scale);
                float y = scope2.dpToPx(this.scale) / 2.0f;
                long zeroBits = Float.floatToRawIntBits(0.0f);
                // Here x is 0 in the high half and y goes in the low half.
                long start = Float.floatToRawIntBits(y) & 0xffffffffL | zeroBits << 32;
                // The shift right by 32 leaves the width's float bits in the low int.
                float width = Float.intBitsToFloat((int) (scope2.packedSize() >> 32));
                float y2 = scope2.dpToPx(this.scale) / 2.0f;
                long end = (long) Float.floatToRawIntBits(width) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(y2);
                scope2.drawLine(this.packedMask, start, end, strokeWidth);
                pair = Unit.INSTANCE;
                break;
            }
        }
        return pair;
    }
}
