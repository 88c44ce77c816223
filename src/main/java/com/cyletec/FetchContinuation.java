/*
 * A resumable frame for DataStoreRepository.ensureLoaded. On resume, invokeSuspend stores the
 * delivered value in result. It then sets the sign bit of label, which the resumed function can
 * test to tell a resumption from a first call. Finally it re-enters ensureLoaded with this frame
 * and false.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public ResultValue job;
    public final DataStoreRepository owner;
    public Object result;
    public boolean started;

    public FetchContinuation(DataStoreRepository dataStoreRepository, Continuation continuation) {
        super(continuation);
        this.owner = dataStoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return DataStoreRepository.ensureLoaded(this.owner, false, this);
    }
}
