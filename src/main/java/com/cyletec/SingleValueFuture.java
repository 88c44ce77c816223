/*
 * Bridges an RxJava Observer subscription into a CompletableFuture. Items from onNext are taken or
 * buffered according to mode, and onComplete settles the future from the buffer. Every way the
 * future can settle (complete, completeExceptionally or cancel) disposes the stored upstream, so
 * the source stops emitting once the outcome is fixed. An empty source yields defaultValue when
 * hasDefault is set and NoSuchElementException otherwise.
 */
package com.cyletec;

import java.util.NoSuchElementException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// 继承 CompletableFuture，同时实现 Observer3 订阅上游
// mode 0=取首个元素  1=取最后一个元素  2=只允许一个元素
public final class SingleValueFuture extends CompletableFuture implements Observer {
    public final int mode;
    public final boolean hasDefault;
    public final Object defaultValue;
    /**
     * Holds the upstream Disposable. It is set once in onSubscribe and marked DISPOSED on terminal
     * events.
     */
    public final AtomicReference upstream = new AtomicReference();
    /**
     * Buffered item for modes 1 and 2. RxJava never emits null, so null here means no item has
     * been kept.
     */
    public Object value;

    public SingleValueFuture(Object defaultValue, int mode, boolean hasDefault) {
        super();
        this.mode = mode;
        this.hasDefault = hasDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public final boolean cancel(boolean z) {
        // Disposing first stops further onNext calls from arriving after the future has settled.
        DisposableHelper.dispose(this.upstream);
        return super.cancel(z);
    }

    @Override
    public final boolean complete(Object obj) {
        DisposableHelper.dispose(this.upstream);
        return super.complete(obj);
    }

    @Override
    public final boolean completeExceptionally(Throwable th) {
        DisposableHelper.dispose(this.upstream);
        return super.completeExceptionally(th);
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                // In mode 0 the first item already completes the future, so reaching this point
                // while not done means the source was empty.
                if (!this.isDone()) {
                    this.value = null;
                    // lazySet marks the source as finished without disposing it. The later dispose
                    // inside complete then sees DISPOSED and does nothing.
                    this.upstream.lazySet(DisposableHelper.DISPOSED);
                    if (this.hasDefault) {
                        this.complete(this.defaultValue);
                    } else {
                        this.completeExceptionally(new NoSuchElementException());
                    }
                }
                break;
            case 1:
                // Mode 1 completes with the last buffered item. For example, items A, B and C
                // complete the future with C.
                if (!this.isDone()) {
                    Object current = this.value;
                    this.value = null;
                    this.upstream.lazySet(DisposableHelper.DISPOSED);
                    if (current != null) {
                        this.complete(current);
                    } else if (this.hasDefault) {
                        this.complete(this.defaultValue);
                    } else {
                        this.completeExceptionally(new NoSuchElementException());
                    }
                }
                break;
            default:
                // Covers mode 2. If a second item already failed the future, isDone is true and
                // this block is skipped.
                if (!this.isDone()) {
                    Object current = this.value;
                    this.value = null;
                    this.upstream.lazySet(DisposableHelper.DISPOSED);
                    if (current != null) {
                        this.complete(current);
                    } else if (this.hasDefault) {
                        this.complete(this.defaultValue);
                    } else {
                        this.completeExceptionally(new NoSuchElementException());
                    }
                }
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.value = null;
        this.upstream.lazySet(DisposableHelper.DISPOSED);
        // completeExceptionally returns false if the future had already settled, for example
        // through cancel. The error is then sent to RxJavaPlugins rather than dropped.
        if (!this.completeExceptionally(th)) {
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (this.mode) {
            case 1:
                this.value = obj;
                break;
            case 2:
                if (this.value != null) {
                    this.value = null;
                    // In mode 2 the second item fails the future. For example, A is stored, then B
                    // finds A present, clears it and raises IllegalArgumentException.
                    this.completeExceptionally(new IllegalArgumentException("Sequence contains more than one element!"));
                } else {
                    this.value = obj;
                }
                break;
            default:
                // Mode 0 settles on the first item, and the complete override disposes upstream so
                // no more items follow.
                this.complete(obj);
        }

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first Disposable. If the future was cancelled before
        // subscription, upstream is already DISPOSED and the incoming Disposable is disposed at
        // once.
        DisposableHelper.setOnce(this.upstream, disposable);
    }
}
