package com.cyletec;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The suspended state of SuspendCoroutineBridge.load between its steps.
 */
public final class BalanceLoadContinuation extends ContinuationImpl {
    public final SuspendCoroutineBridge owner;
    public Object result;
    public int label;
    public ApiClient apiClient;
    public DataSource2 store;
    public String query;
    public Iterator cardIds;
    public String cardId;
    public int outerFlag;
    public int innerFlag;

    public BalanceLoadContinuation(SuspendCoroutineBridge owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, null, this);
    }
}
