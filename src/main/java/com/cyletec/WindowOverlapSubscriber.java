/*
 * Splits upstream items into windows of windowSize items, opening a new window every skip items,
 * so windows overlap when skip is smaller than windowSize. Each new window goes downstream wrapped
 * in ObservableDispatchLibrary, then each item is fed to all open windows. The oldest window
 * completes once it holds windowSize items. The AtomicInteger base counts references, 1 for this
 * observer plus 1 per opened window, and upstream is disposed when run() brings it to zero. Errors
 * and completion reach every open window first, then downstream.
 */
package com.cyletec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer that splits upstream items into overlapping windows and emits each new window downstream.
 */
public final class WindowOverlapSubscriber extends AtomicInteger implements Observer, Disposable, Runnable {

    public final Observer downstream;

    public final long windowSize;

    public final long skip;

    public final int bufferSize;

    public final ArrayDeque<WindowSubject> windows;

    public final AtomicBoolean cancelled;

    public long index;

    public long produced;

    public Disposable upstream;

    public WindowOverlapSubscriber(Observer actual, long windowSize, long skip, int bufferSize) {
        this.downstream = actual;
        this.windowSize = windowSize;
        this.skip = skip;
        this.bufferSize = bufferSize;
        this.windows = new ArrayDeque<>();
        this.cancelled = new AtomicBoolean();
        // The initial count of 1 stands for this observer, and dispose() releases it.
        lazySet(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableChecks.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        final ArrayDeque<WindowSubject> ws = windows;

        long i = index;
        long s = skip;

        ObservableDispatchLibrary dispatch = null;

        // Opens a window on items 0, skip, 2·skip and so on. skip must be non-zero, since i % 0
        // throws ArithmeticException.
        if (i % s == 0L && !cancelled.get()) {
            getAndIncrement();

            WindowSubject newWindow = WindowSubject.create(bufferSize, this);
            dispatch = new ObservableDispatchLibrary(newWindow);
            ws.offer(newWindow);

            downstream.onNext(dispatch);
        }

        // produced counts items already in the oldest window. With windowSize 3 and skip 1, item 2
        // brings c to 3, the window opened at item 0 completes, and produced becomes 2 for the
        // next one.
        long c = produced + 1;

        for (WindowSubject w : ws) {
            w.onNext(t);
        }

        if (c >= windowSize) {
            ws.poll().onComplete();
            // After disposal, once the last open window has closed, the method returns before
            // index is advanced.
            if (ws.isEmpty() && cancelled.get()) {
                return;
            }
            produced = c - s;
        } else {
            produced = c;
        }

        index = i + 1;

        // If tryClaim still succeeds after downstream.onNext, the new window is completed right
        // away.
        if (dispatch != null && dispatch.tryClaim()) {
            ((WindowSubject) dispatch.source).onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        while (!windows.isEmpty()) {
            windows.poll().onError(t);
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        while (!windows.isEmpty()) {
            windows.poll().onComplete();
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        if (cancelled.compareAndSet(false, true)) {
            run();
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled.get();
    }

    @Override
    public void run() {
        // Each call releases one reference, and the release that reaches zero disposes upstream.
        if (decrementAndGet() == 0) {
            upstream.dispose();
        }
    }
}
