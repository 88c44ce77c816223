/*
 * Continuation state for a suspended animateWithVelocity call, holding its saved values and the
 * resume result.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation3 extends ContinuationImpl {
    public float originX;
    public float originY;
    public AnimationValue host;
    public ValueHolder source;
    public Object result;
    public int state;

    public SuspendCallContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so animateWithVelocity continues from this object's
        // saved state rather than from its arguments.
        this.state |= Integer.MIN_VALUE;
        return MotionUtilsKt.animateWithVelocity(null, 0f, 0f, null, null, null, this);
    }
}
