/*
 * Continuation2 that builds the failure cause in o from the state read from k. A root cause held
 * in a FailedResult comes first, then the a field of an a51 state, and otherwise job.r().
 */
package com.cyletec;

public final class AwaitContinuation extends Continuation2 {
    public final hm4 k;

    public AwaitContinuation(dk1 continuation, hm4 k) {
        super(1, continuation);
        this.k = k;
    }

    @Override
    public final Throwable o(hm4 job) {
        Throwable rootCause = null;
        Object state = this.k.P();
        if (state instanceof FailedResult) {
            rootCause = ((FailedResult) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof a51) {
            return ((a51) state).a;
        }
        return rootCause == null ? job.r() : rootCause;
    }

    @Override
    public final String A() {
        // Fixed name returned by A.
        return "AwaitContinuation";
    }
}
