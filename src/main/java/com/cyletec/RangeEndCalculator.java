/*
 * Gives the end position, offset plus length, of a SegmentKind for a LayoutContext: mode 0
 * measures the segment itself, and any other mode measures the segment declared just before it.
 * Whether the measured segment is dynamic is checked once; dynamic ones are recomputed on every
 * apply, and others are computed once and cached.
 */
package com.cyletec;

import java.util.function.Function;

public final class RangeEndCalculator implements DynamicCheck, EndResolver, Function {

    public final SegmentKind segment;
    /**
     * Volatile so that flags and the cache written by one thread are seen by others.
     */
    public volatile boolean resolved;
    public volatile boolean dynamic;
    public volatile Integer cachedEnd;
    public final int mode;

    public RangeEndCalculator(SegmentKind segment, int mode) {
        this.mode = mode;
        this.segment = segment;
        this.resolved = false;
        this.dynamic = false;
    }

    @Override
    public final boolean isDynamic() {
        switch (this.mode) {
            case 0:
                return this.segment.isDynamic();
            default:
                // Needs a segment whose ordinal is at least 1; with ordinal 0 the index is -1 and
                // an ArrayIndexOutOfBoundsException is thrown.
                SegmentKind precedingSegment = SegmentKind.values()[this.segment.ordinal() - 1];
                return precedingSegment.isDynamic();
        }
    }

    @Override
    public final Object apply(Object contextObj) {
        LayoutContext context = (LayoutContext) contextObj;
        if (!this.resolved) {
            this.dynamic = isDynamic();
            // The answer is fixed after the first apply, so later changes in isDynamic are not
            // seen.
            this.resolved = true;
        }
        if (this.dynamic) {
            return this.computeEnd(context);
        }
        if (this.cachedEnd == null) {
            // Cached from the first context seen: if that gives offset 10 and length 5, every
            // later call returns 15 whatever context it gets.
            this.cachedEnd = this.computeEnd(context);
        }
        return this.cachedEnd;
    }

    public final Integer computeEnd(LayoutContext context) {
        switch (this.mode) {
            case 0:
                int segmentLength = this.segment.getLength(context);
                int segmentOffset = this.segment.getOffset(context);
                return segmentOffset + segmentLength;
            default:
                SegmentKind precedingSegment = SegmentKind.values()[this.segment.ordinal() - 1];
                int precedingLength = precedingSegment.getLength(context);
                int precedingOffset = precedingSegment.getOffset(context);
                return precedingOffset + precedingLength;
        }
    }
}
