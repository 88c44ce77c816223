/*
 * Kotlin two-argument lambda that forwards to SegmentPainter.paint with the stored segments. It
 * casts the first argument to t87 and turns the second, which may be any Number, into a float.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SegmentPaintFunction extends Lambda implements Function2 {

    public final int mode;
    public final DrawSegment[] segments;

    public SegmentPaintFunction(DrawSegment[] drawSegments, int i) {
        super(2);
        this.mode = i;
        this.segments = drawSegments;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        DrawSegment[] drawSegments = this.segments;
        // Mode 0 passes true as the flag, and every other mode passes false.
        switch (i) {
            case 0:
                return SegmentPainter.paint((t87) obj, true, drawSegments, ((Number) obj2).floatValue());
            default:
                return SegmentPainter.paint((t87) obj, false, drawSegments, ((Number) obj2).floatValue());
        }
    }
}
