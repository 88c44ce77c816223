/*
 * Holds the suspended state of AnimationRunner.animate between resumptions. The fields keep the
 * progress, dispatcher and offset across suspension points, and label records where execution
 * resumes.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public Object result;
    public final AnimationRunner runner;
    public FloatRef progress;
    public AnimationDispatcher dispatcher;
    public float offset;
    public int label;

    public ProgressContinuation(AnimationRunner animationRunner, Continuation continuation) {
        super(continuation);
        this.runner = animationRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells animate that it is being resumed. It then restores its state
        // from this object's fields rather than from the null and zero arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return AnimationRunner.animate(this.runner, null, null, 0.0f, 0.0f, this);
    }
}
