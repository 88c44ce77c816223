/*
 * Subscribes once to a given Completable in the constructor and keeps the resulting observer in a
 * CompositeDisposable until dispose or disposeOf ends it. With a positive timeout, the source
 * starts after a computation-scheduler timer of that many milliseconds. Otherwise it is subscribed
 * on the computation scheduler straight away. The static forward methods lead only to empty
 * private methods.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TimeoutGuard {
    private final CompositeDisposable disposables;
    /**
     * Set only by disposeInternal, and it makes later dispose() calls return at once.
     */
    private boolean disposed;
    /**
     * Set by dispose() after it disposes the composite, and read nowhere in this class.
     */
    private boolean completed;

    public TimeoutGuard(Completable completable, long timeoutMillis) {
        this.disposables = new CompositeDisposable();
        // A value of 500 waits 500 ms before subscribing to the source, while 0 or -5 takes the
        // undelayed branch.
        if (timeoutMillis > 0) {
            Completable timeoutComplete = Completable
                    .timer(timeoutMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .andThen(completable);
            GuardCallback guardCallback = new GuardCallback(this, 28);
            IndexedHandler handler = new IndexedHandler(26);
            IndexedAction action = new IndexedAction(25);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(action, handler);
            // A NullPointerException passes through unchanged. Fatal errors are rethrown by
            // throwIfFatal, and any other throwable is reported to RxJavaPlugins and then thrown
            // as the cause of a new NullPointerException, so the constructor throws only unchecked
            // exceptions.
            try {
                timeoutComplete.subscribe(new CompletionObserver(observer, guardCallback, 0));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
            // Adding the observer means that disposing the composite also ends this subscription.
            disposables.add(observer);
        } else {
            // subscribeOn moves the subscription to a computation thread, so the source does not
            // start on the caller's thread.
            Completable timeoutComplete = completable.subscribeOn(Schedulers.computation());
            GuardCallback guardCallback = new GuardCallback(this, 28);
            IndexedHandler handler = new IndexedHandler(27);
            IndexedAction action = new IndexedAction(26);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(action, handler);
            try {
                timeoutComplete.subscribe(new CompletionObserver(observer, guardCallback, 0));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
            disposables.add(observer);
        }
    }

    /**
     * Each forward method only calls an empty private method, so calling it has no effect.
     */
    public static void forwardComplete() {
        ignoreComplete();
    }

    public static void forwardError(Throwable throwable) {
        ignoreError(throwable);
    }

    public static void forwardCompleteLater() {
        ignoreCompleteLater();
    }

    /**
     * Sets disposed, after which dispose() does nothing and completed stays as it was.
     */
    public static void disposeOf(TimeoutGuard guard) {
        guard.disposeInternal();
    }

    public static void forwardErrorLater(Throwable throwable) {
        ignoreErrorLater(throwable);
    }

    private static void ignoreErrorLater(Throwable throwable) {
        // no-op
    }

    private static void ignoreError(Throwable throwable) {
        // no-op
    }

    private static void ignoreComplete() {
        // no-op
    }

    private static void ignoreCompleteLater() {
        // no-op
    }

    private void disposeInternal() {
        this.disposables.dispose();
        this.disposed = true;
    }

    /**
     * When disposeOf has not run, each call disposes the composite again and sets completed,
     * without setting disposed.
     */
    public void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposables.dispose();
        this.completed = true;
    }
}
