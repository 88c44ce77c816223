/*
 * Layout modifier node that answers all four intrinsic size queries by running its own measure
 * pass. Each default method wraps the measurable in a LookupContext tagged with the bound (min or
 * max) and side being asked for, builds constraints from the given cross-axis size, measures, and
 * reads back the matching dimension of the result.
 */
package com.cyletec;

public interface IntrinsicMeasurePolicy extends ModifierNode {
    MeasuredLayout measure(MeasuringScope scope, Lookup measurable, long constraints);

    default int maxIntrinsicHeight(IntrinsicScope scope, Lookup measurable, int width) {
        LookupContext wrapper = new LookupContext(measurable, RangeBound.Max, IntrinsicSide.Height, 2);
        // Height queries put the given width in the first slot with flag 13, while width queries
        // put the given height in the second slot with flag 7.
        long constraints = ConstraintsFactory.create(width, 0, 13);
        // measure expects a MeasuringScope, so the intrinsic scope is adapted while keeping its
        // layout direction.
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), wrapper, constraints).getHeight();
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, Lookup measurable, int height) {
        LookupContext wrapper = new LookupContext(measurable, RangeBound.Max, IntrinsicSide.Width, 2);
        long constraints = ConstraintsFactory.create(0, height, 7);
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), wrapper, constraints).getWidth();
    }

    default int minIntrinsicHeight(IntrinsicScope scope, Lookup measurable, int width) {
        LookupContext wrapper = new LookupContext(measurable, RangeBound.Min, IntrinsicSide.Height, 2);
        long constraints = ConstraintsFactory.create(width, 0, 13);
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), wrapper, constraints).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicScope scope, Lookup measurable, int height) {
        LookupContext wrapper = new LookupContext(measurable, RangeBound.Min, IntrinsicSide.Width, 2);
        long constraints = ConstraintsFactory.create(0, height, 7);
        return measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), wrapper, constraints).getWidth();
    }
}
