/*
 * Kotlin two-argument lambda that renders a segment array into a RenderScope; mode 0 passes true
 * to SegmentRenderer.render and any other mode passes false, and the second argument must be a
 * Number, converted to float.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InterpolationFunction extends Lambda implements Function2 {
    public final int mode;
    public final Segment[] segments;

    public InterpolationFunction(Segment[] values, int i) {
        super(2);
        this.mode = i;
        this.segments = values;
    }

    @Override
    public final Object invoke(Object target, Object value) {
        int i = this.mode;
        Segment[] segmentArr = this.segments;
        switch (i) {
            case 0:
                return SegmentRenderer.render((RenderScope) target, true, segmentArr, ((Number) value).floatValue());
            default:
                return SegmentRenderer.render((RenderScope) target, false, segmentArr, ((Number) value).floatValue());
        }
    }
}
