/*
 * A DelayedTask that, when run at its scheduled time, resumes the stored continuation with the
 * handle as the value. toString appends the continuation to the superclass text.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public final class ResumeTask extends DelayedTask {
    public final Continuation continuation;
    public final Task3 handle;

    public ResumeTask(Task3 handle, long time, Continuation continuation) {
        super(time);
        this.handle = handle;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeWith(this.handle);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
