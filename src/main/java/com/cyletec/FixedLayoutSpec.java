/*
 * Layout spec built on SpacingSpec; applying it ignores the measure input, constraints, context
 * and list provider and only completes the sink.
 */
package com.cyletec;

public final class FixedLayoutSpec extends SpacingSpec {
    /**
     * Shared instance built with the arguments 0, 0 and 3.
     */
    public static final FixedLayoutSpec DEFAULT = new FixedLayoutSpec(0, 0, 3);

    public FixedLayoutSpec(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void applyTo(MeasureInput measureInput, Constraints2 constraints, LayoutSink layoutSink, MeasureContext measureContext, IntegerListProvider listProvider) {
        layoutSink.complete();
    }
}
