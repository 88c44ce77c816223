/*
 * Cancels a continuation when its job starts cancelling. invoke reads the job's cancellation cause
 * and either cancels the continuation, or lets a reusable one's delegate postpone the
 * cancellation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class CancellableResumeHandler extends AbstractDisposable {

    public final Continuation cancellableContinuationImpl;

    public CancellableResumeHandler(Continuation cancellableContinuationImpl) {
        this.cancellableContinuationImpl = cancellableContinuationImpl;
    }

    /**
     * Returning true asks to be called as soon as the job starts cancelling, not only after it
     * completes.
     */
    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        Job job = getJob();
        Continuation cancellableContinuationImpl = this.cancellableContinuationImpl;
        Throwable cause = cancellableContinuationImpl.getCancellationCause(job);
        if (!cancellableContinuationImpl.isReusable()
                || !((ReusableContinuation) cancellableContinuationImpl.delegate).postponeCancellation(cause)) {
            cancellableContinuationImpl.cancel(cause);
            // Only a non-reusable continuation is detached from its parent job; a reusable one
            // keeps that link.
            if (!cancellableContinuationImpl.isReusable()) {
                cancellableContinuationImpl.detachChild();
            }
        }
    }
}
