/*
 * Continuation state for a suspending AuthService.refreshSession call: it keeps the saved
 * SessionRequest, the last result and the resume label between suspensions.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation17 extends ContinuationImpl {
    public SessionRequest L$0;
    public Object result;
    public int label;
    public final AuthService this$0;

    public SuspendContinuation17(AuthService authService, Continuation $completion) {
        super($completion);
        this.this$0 = authService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption; refreshSession is then re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(false, null, null, null, this);
    }
}
