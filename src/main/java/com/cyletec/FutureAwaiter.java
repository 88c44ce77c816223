/*
 * Suspends a Kotlin coroutine until a callback future finishes, and returns the value at once if
 * the future is already done. Otherwise it builds a cancellable continuation and completes it from
 * a listener on the direct executor. It also registers a cancellation hook built from the worker
 * and the future. Execution failures reach the caller as their underlying cause.
 */
package com.cyletec;

import java.util.concurrent.ExecutionException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FutureAwaiter {

    public static final int DEFAULT_INDEX = 0;

    static {
        // Runs once, when the class is loaded.
        SingletonHolder.buildWorkTag("WorkerWrapper");
    }

    public static final Object awaitFuture(CallbackFuture callbackFuture, BackgroundWorker worker, Continuation continuation) {
        try {
            if (callbackFuture.isDone()) {
                // Reads the finished result, retrying on interrupts and restoring the interrupt flag afterwards
                boolean interrupted = false;
                while (true) {
                    Object result;
                    try {
                        result = callbackFuture.get();
                    } catch (InterruptedException e) {
                        interrupted = true;
                        continue;
                    } catch (Throwable e) {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        throw e;
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return result;
                }
            }
            // Wraps the intercepted continuation in resume mode 1, and links it to the parent job
            // before any callbacks are attached.
            CancellableContinuationImpl continuation2 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            continuation2.initCancellability();
            callbackFuture.addListener(new FutureCompletionListener(callbackFuture, continuation2, 0), DirectExecutor.INSTANCE);
            continuation2.invokeOnCancellation(new CallCallback(4, worker, callbackFuture));
            // Returns the suspension marker while the future is pending, or the value if the
            // listener has already resumed the continuation.
            Object object = continuation2.getResult();
            return object;
        } catch (ExecutionException e) {
            // Unwraps ExecutionException so callers see the original failure, rethrown unchecked.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
