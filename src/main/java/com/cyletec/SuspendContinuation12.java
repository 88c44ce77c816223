/*
 * Continuation frame for a suspending call of IndexedSuspendFunction. On resume it stores the
 * result, sets the sign bit of label and re-enters owner.invokeSuspend with this frame. The callee
 * can test that bit to tell a resumed frame from a new one.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation12 extends ContinuationImpl {
    public final IndexedSuspendFunction owner;
    public Object result;
    public int label;
    public SuspendContinuation12(IndexedSuspendFunction indexedSuspendFunction, Continuation $completion) {
        super($completion);
        owner = indexedSuspendFunction;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, this);
    }
}
