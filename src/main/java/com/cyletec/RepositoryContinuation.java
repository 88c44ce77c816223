/*
 * Coroutine continuation for a suspending step of JourneyInformationViewModel. When it resumes, it
 * stores the result, sets the sign bit of label and re-enters continueSuspend with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JourneyInformationViewModel this$0;

    public RepositoryContinuation(JourneyInformationViewModel journeyInformationViewModel, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = journeyInformationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so continueSuspend carries on with this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return JourneyInformationViewModel.continueSuspend(this.this$0, this);
    }
}
