/*
 * A spacing spec shared as INSTANCE, built from (0, 0, 3); its layout ignores scope, input and
 * hints and enqueues a kind-6 DispatchingLambda over the measure context and target into
 * target.pending.
 */
package com.cyletec;

public final class DefaultTransformation extends SpacingSpec {
    public static final DefaultTransformation INSTANCE = new DefaultTransformation(0, 0, 3);

    @Override
    public final void layout(MeasureScope scope, LayoutInput input, OperationTarget target, MeasureContext measureContext, LayoutHints hints) {
        target.enqueue(target.pending, new DispatchingLambda(6, measureContext, target));
    }

    public DefaultTransformation(int first, int second, int third) {
        super(first, second, third);
    }
}
