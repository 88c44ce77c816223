/*
 * Continuation frame for PushRegistrationManager.fetchFcmToken. On resume it stores the result,
 * sets the sign bit of state, and calls fetchFcmToken again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
    public Object result;
    public int state;
    public final PushRegistrationManager owner;

    public ResumableContinuation2(PushRegistrationManager pushRegistrationManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = pushRegistrationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, and ORing leaves the other bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchFcmToken(this);
    }
}
