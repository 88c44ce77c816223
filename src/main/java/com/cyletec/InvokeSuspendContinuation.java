/*
 * Resumable continuation for PassFetcher.fetchPasses: its fields hold that function's locals and
 * progress across suspension, and invokeSuspend re-enters fetchPasses with this object as the
 * continuation.
 */
package com.cyletec;

public final class InvokeSuspendContinuation extends ResumableContinuation {
    public PassFetcher L$0;
    public PendingRequest L$1;
    public String L$2;
    public String[] L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int state;
    public final PassFetcher fetcher;

    public InvokeSuspendContinuation(PassFetcher fetcher, ResumableContinuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of state while keeping its lower bits, which record the suspension
        // point.
        state |= Integer.MIN_VALUE;
        return PassFetcher.fetchPasses(fetcher, null, 0, this);
    }
}
