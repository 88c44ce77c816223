/*
 * Stores a suspended call's state: each resume records the result, flags label, then re-enters the
 * owner's run with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwisspassAuth owner;

    public ResumableContinuation4(SwisspassAuth swisspassAuth, Continuation continuation) {
        super(continuation);
        this.owner = swisspassAuth;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells run that this is a resumption and not a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
