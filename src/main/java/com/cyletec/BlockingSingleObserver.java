/*
 * Blocks a caller until an observed stream delivers its result, using the class itself as the
 * CountDownLatch that the stream callbacks count down. onSubscribe stores the upstream Disposable,
 * the callbacks fill result or error and release the latch, and blockingGet awaits the latch, then
 * returns result or rethrows error.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver extends CountDownLatch implements Observer, Disposable {
    public Object result;
    public Throwable error;
    public Disposable upstream;
    /**
     * Volatile, so a dispose on one thread is seen by onSubscribe on another; a dispose that comes
     * before onSubscribe cancels the upstream as soon as it arrives.
     */
    public volatile boolean disposed;
    // 0 keeps the first value and disposes upstream, any other mode keeps the last value
    public final int mode;

    public BlockingSingleObserver(int count, int mode) {
        super(count);
        this.mode = mode;
    }

    /**
     * An interrupt while waiting disposes upstream before rethrowing; a stored error wins over
     * result, and completion with no value returns null.
     */
    public final Object blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                dispose();
                throw Exceptions.propagate(e);
            }
        }

        Throwable e = error;
        if (e != null) {
            throw Exceptions.propagate(e);
        }

        return result;
    }

    @Override
    public final void dispose() {
        disposed = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (mode) {
            case 0: {
                if (result == null) {
                    result = t;
                    // Needs onSubscribe to have run first, since upstream is only set there.
                    upstream.dispose();
                    countDown();
                }
                break;
            }
            default: {
                result = t;
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (mode) {
            case 0: {
                // An error after the first value is dropped; with a count of 1 the value already
                // released the latch, and countDown at zero does nothing.
                if (result == null) {
                    error = t;
                }
                countDown();
                break;
            }
            default: {
                // Clearing result makes blockingGet throw rather than return the last value.
                result = null;
                error = t;
                countDown();
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
