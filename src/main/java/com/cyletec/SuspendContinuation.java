/*
 * Continuation for a suspended OAuthManager.openCustomTab call. invokeSuspend stores the resumed
 * result, sets the top bit of labelState, and calls openCustomTab again with null arguments and
 * this continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public class SuspendContinuation extends ContinuationImpl {
    public final ch.sbb.spc.OAuthManager owner;

    public AuthRequest job;

    public Object result;

    public int labelState;

    public SuspendContinuation(ch.sbb.spc.OAuthManager owner, Continuation completion){
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.labelState |= Integer.MIN_VALUE;
        return owner.openCustomTab(null, null, this);
    }
}
