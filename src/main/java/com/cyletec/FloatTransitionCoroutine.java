/*
 * Holds the suspended state of ViewUtils2Library.measureAnimationDelta in the fields target,
 * progress, result and label. invokeSuspend records the resumed value, sets label's sign bit and
 * calls back into that function with this continuation.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FloatTransitionCoroutine extends ContinuationImpl {
    public FloatRef target;
    public float progress;
    public Object result;
    public int label;

    public FloatTransitionCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ViewUtils2Library.measureAnimationDelta(null, null, 0.0F, this);
    }
}
