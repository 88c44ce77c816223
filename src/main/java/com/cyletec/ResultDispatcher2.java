/*
 * Handles an ad-loaded event for a g1e session, and only when requestParams.e is set. With a
 * response from session.k(), the first non-null of session.j() and session.h() is wrapped in an
 * lpd task and run on executor. With no response, a pending session.m and the i6 flag on, it
 * instead joins m and n into one future and attaches a follow-up run on secondaryExecutor. Fields
 * m and n are read only while holding the session's monitor.
 */
package com.cyletec;

import java.util.concurrent.Executor;

public final class ResultDispatcher2 implements zwd {
    public final g1e sessionHolder;
    public final h1e requestParams;
    public final Executor executor;
    public final Executor secondaryExecutor;

    public ResultDispatcher2(g1e session, h1e params, Executor executor, qmd secondaryExecutor) {
        this.sessionHolder = session;
        this.requestParams = params;
        this.executor = executor;
        this.secondaryExecutor = secondaryExecutor;
    }

    @Override
    public final void dispatchOnAdLoaded() {
        // When requestParams.e is false the call does nothing.
        if(this.requestParams.e) {
            g1e session = this.sessionHolder;
            kae response = session.k();
            if(response == null) {
                CallbackFuture pendingFuture;
                // m is read under the session's monitor, so a value written under the same lock by
                // another thread is seen here.
                synchronized(session) {
                    pendingFuture = session.m;
                }
                if(pendingFuture != null) {
                    FlagKey flagKey = Flags.i6;
                    // With the flag off, control falls through to the response check below, which
                    // does nothing because response is null.
                    if(((Boolean)ClientFlags.e.c.a(flagKey)).booleanValue()) {
                        CallbackFuture currentFuture;
                        synchronized(session) {
                            currentFuture = session.m;
                        }
                        SettableResultFuture settableFuture;
                        synchronized(session) {
                            settableFuture = session.n;
                        }
                        // If either future is missing, the method returns without dispatching.
                        // When both exist, they are combined with false as the second argument,
                        // and a PendingOpenRunnable carrying z39(this, 24) is attached to run on
                        // secondaryExecutor.
                        if(currentFuture != null && settableFuture != null) {
                            c3f combined = new w3f(AbstractImmutableList.u(new CallbackFuture[]{currentFuture, settableFuture}), false);
                            combined.a(new PendingOpenRunnable(0, combined, new z39(this, 24)), this.secondaryExecutor);
                            return;
                        }
                        return;
                    }
                }
            }
            if(response != null) {
                AdWebView primaryView = session.j();
                AdWebView secondaryView = session.h();
                // j() takes precedence over h(); when both are null, nothing is scheduled.
                AdWebView adWebView = primaryView == null ? secondaryView : primaryView;
                if(adWebView != null) {
                    lpd task = new lpd(adWebView, 5);
                    this.executor.execute(task);
                }
            }
        }
    }
}
