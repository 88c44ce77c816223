/*
 * Carries the resume result and state label for SamsungPayHandler.loadCard, and passes itself back
 * into that method each time it is resumed.
 */
package ch.datatrans.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public int label;
    public final SamsungPayHandler stateMachine;
    public Object result;

    public ResultContinuation(SamsungPayHandler handler, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.stateMachine = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling loadCard, leaving the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.loadCard(this);
    }
}
