/*
 * Coroutine that treats a child failing with NoStackCancellationException as handled and passes
 * any other child failure to handleFailure.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

public final class ErrorFilterCoroutine extends AbstractCoroutine {
    @Override
    public final boolean onChildFailure(Throwable th) {
        return th instanceof NoStackCancellationException ? true : handleFailure(th);
    }

    public ErrorFilterCoroutine(Continuation continuation, CoroutineContext cancelHandler) {
        super(continuation, cancelHandler);
    }
}
