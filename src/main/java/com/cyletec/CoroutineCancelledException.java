/*
 * A cancellation exception that keeps its message plus the timeout job passed in, exposed as a
 * coroutine job.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;

public final class CoroutineCancelledException extends CancellationException {
    /**
     * Transient, so Java serialization of the exception drops this reference.
     */
    public final transient CoroutineJob coroutine;

    public CoroutineCancelledException(String str, TimeoutJob timeoutJob) {
        super(str);
        this.coroutine = timeoutJob;
    }
}
