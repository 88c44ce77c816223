/*
 * Wraps a downstream subscriber so that side-effect callbacks run on each signal, either as
 * signals arrive or, when a source mode is set, as the downstream pulls values through poll().
 * Terminal signals set the inherited done flag, so later signals are dropped, or sent to the
 * global RxJava error handler if they are errors. The after-terminate action runs after the
 * downstream has received its terminal signal. Its own failures go to that global handler because
 * the downstream can no longer take an error.
 */
package com.cyletec;
import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Subscriber that runs callbacks on each signal before handing the signal to the downstream
 * subscriber, and runs an after-terminate action once a terminal signal was delivered.
 *
 * <p>If the error callback throws, both exceptions are combined and sent to the downstream's
 * {@code onError} method. If the complete action throws, the subscriber fails with that exception.
 */
public final class ActionSubscriber extends SubscriberBase {
    public final ValueConsumer onNextConsumer;
    public final ValueConsumer onErrorConsumer;
    public final ActionCallback onCompleteAction;
    public final ActionCallback onAfterTerminateAction;

    public ActionSubscriber(ResultSubscriber downstream, ValueConsumer onNextConsumer, ValueConsumer onErrorConsumer,
            ActionCallback onCompleteAction, TerminalAction onAfterTerminateAction) {
        super(downstream);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }
        int sourceMode = this.sourceMode;
        ResultSubscriber downstream = this.downstream;
        // A non-zero source mode means the downstream drains values through poll(), which runs
        // onNextConsumer itself, so only a null wake-up signal is forwarded here.
        if (sourceMode != 0) {
            downstream.onNext(null);
            return;
        }
        // If onNextConsumer throws, fail takes the exception and the value is not forwarded.
        try {
            onNextConsumer.accept(t);
        } catch (Throwable ex) {
            fail(ex);
            return;
        }

        downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        ResultSubscriber downstream = this.downstream;
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        // done is set before the error callback runs, so a signal arriving from inside that
        // callback is treated as late.
        done = true;

        // The labeled block lets a failing error callback send CombinedException(original,
        // callback failure) instead of the plain error; either way the downstream gets exactly one
        // onError.
        deliver: {
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CombinedException(t, ex));
                break deliver;
            }
            downstream.onError(t);
        }

        try {
            onAfterTerminateAction.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }

        // The complete action runs before done is set and before the downstream completes; if it
        // throws, fail handles the exception and no onComplete is sent.
        try {
            onCompleteAction.run();
        } catch (Throwable t) {
            fail(t);
            return;
        }
        done = true;
        downstream.onComplete();
        try {
            onAfterTerminateAction.run();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public final Object poll() {
        try {
            ValueConsumer onErrorConsumer = this.onErrorConsumer;
            Object v;
            try {
                // A failing queue poll first reaches onErrorConsumer; the original exception is
                // then rethrown, or CombinedException if the callback throws as well.
                v = queue.poll();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable exc) {
                    Exceptions.throwIfFatal(exc);
                    throw new CombinedException(ex, exc);
                }
                ErrorTransformer transformer = ErrorTransformers.DEFAULT;
                if (ex instanceof Exception) {
                    throw (Exception) ex;
                }
                throw ex;
            }
            ActionCallback onAfterTerminateAction = this.onAfterTerminateAction;
            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    try {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onErrorConsumer.accept(ex);
                        } catch (Throwable exc) {
                            Exceptions.throwIfFatal(exc);
                            throw new CombinedException(ex, exc);
                        }
                        ErrorTransformer transformer = ErrorTransformers.DEFAULT;
                        if (ex instanceof Exception) {
                            throw (Exception) ex;
                        }
                        throw ex;
                    } finally {
                        // Runs after a failed value callback, whatever that failure path throws;
                        // the successful path runs it separately just before returning the value.
                        onAfterTerminateAction.run();
                    }
                }
                onAfterTerminateAction.run();
                return v;
            }
            // Source mode 1: the queue signals completion by returning null.
            if (this.sourceMode == 1) {
                onCompleteAction.run();
                onAfterTerminateAction.run();
            }
            return v;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Throws any Throwable without declaring it: T is erased, so the cast is unchecked and checked
     * exceptions pass through. It never returns; the RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
