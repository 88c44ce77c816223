/*
 * Holds the suspended state of Repository.reportFinalSnapshot: savedValue and savedLong keep
 * locals across a suspension, and invokeSuspend records the resumed result, sets the top bit of
 * label, then re-enters that function with this continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {
    public Object savedValue;
    public long savedLong;
    public Object result;
    public int label;
    public final Repository repository;

    public RepositoryLoadContinuation(Repository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Repository.reportFinalSnapshot(this.repository, this);
    }
}
