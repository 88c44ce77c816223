/*
 * Coroutine exception handler registered under MultiFunctionHandler.kindTwo. It first passes the
 * throwable, with a CircleDrawTask built from its two fields, to
 * RealTimeMessageUtilsLibrary.addCleanupSuppressed. It then forwards the throwable to the kindTwo
 * element obtained through proxyProvider.a.Q, or rethrows it when that lookup gives null.
 */
package com.cyletec;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingExceptionHandler extends q0 implements jl1 {
    public final r81 handler;
    public final i38 proxyProvider;

    public DelegatingExceptionHandler(r81 handler, i38 proxyProvider) {
        super(MultiFunctionHandler.kindTwo);
        this.handler = handler;
        this.proxyProvider = proxyProvider;
    }

    @Override
    public final void d(CoroutineContext context, Throwable throwable) {
        RealTimeMessageUtilsLibrary.addCleanupSuppressed(throwable, new CircleDrawTask(13, this.handler, this.proxyProvider));
        jl1 parentHandler = (jl1)this.proxyProvider.a.Q(MultiFunctionHandler.kindTwo);
        if(parentHandler != null) {
            parentHandler.d(context, throwable);
            return;
        }
        throw sneakyThrow(throwable);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes this cast a no-op at runtime, so the original throwable, checked or not,
        // is thrown unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
