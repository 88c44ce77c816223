/*
 * Adapts Maybe signals in one of two modes, chosen by the constructor and stored in kind. Kind 0
 * calls success, error and completion callbacks and keeps its subscription in the atomic
 * reference. Kind 1 maps each success value to another Maybe and subscribes to it, while
 * completion and error pass straight to the downstream observer. The object itself is the
 * Disposable handed out in both modes.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class MaybeObserverAdapter extends AtomicReference implements MaybeObserver, Disposable {
    public final int kind;
    public final Object mapperOrErrorHandler;
    public final Object downstream;
    public Object upstream;

    /**
     * Kind 0. The upstream field is reused here to hold the completion callback rather than a
     * subscription.
     */
    public MaybeObserverAdapter(Consumer onSuccess, Consumer onError, Runnable2 onComplete) {
        super();
        this.kind = 0;
        this.downstream = onSuccess;
        this.mapperOrErrorHandler = onError;
        this.upstream = onComplete;
    }

    /**
     * Kind 1. Upstream stays null until onSubscribe stores the subscription.
     */
    public MaybeObserverAdapter(MaybeObserver downstream, ValueTransform mapper) {
        super();
        this.kind = 1;
        this.downstream = downstream;
        this.mapperOrErrorHandler = mapper;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                // Kind 1 clears both the atomic reference and the upstream subscription, so
                // cancelling reaches the source and anything stored in the reference.
                DisposableHelper.dispose(this);
                ((Disposable) this.upstream).dispose();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // Both modes report disposal from the atomic reference alone, not from the
                // upstream field.
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // Marking the reference disposed first makes isDisposed() true once a terminal
                // signal arrives. A failing callback goes to the global error handler, and fatal
                // errors are rethrown.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Runnable2) this.upstream).run();
                    return;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                    return;
                }
            default:
                ((MaybeObserver) this.downstream).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Consumer) this.mapperOrErrorHandler).accept(th);
                    return;
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    // Keeps both the original error and the handler's own failure in one
                    // composite.
                    RxJavaPlugins.onError(new CompositeException(th, th2));
                    return;
                }
            default:
                ((MaybeObserver) this.downstream).onError(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable3) {
        switch (this.kind) {
            case 0:
                // setOnce keeps only the first subscription.
                DisposableHelper.setOnce(this, disposable3);
                return;
            default:
                // A second subscription is rejected when upstream is already set.
                if (DisposableHelper.validate((Disposable) this.upstream, disposable3)) {
                    this.upstream = disposable3;
                    ((MaybeObserver) this.downstream).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Object obj2 = this.downstream;
        switch (this.kind) {
            case 0:
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((Consumer) obj2).accept(obj);
                    return;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                    return;
                }
            default:
                MaybeObserver resultObserver = (MaybeObserver) obj2;
                MaybeSource marker23;
                try {
                    // A mapper exception or a null result goes to downstream onError instead of a
                    // subscription.
                    Object apply = ((ValueTransform) this.mapperOrErrorHandler).apply(obj);
                    Objects.requireNonNull(apply, "The mapper returned a null MaybeSource");
                    marker23 = (MaybeSource) apply;
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    resultObserver.onError(th2);
                    return;
                }
                // Skips subscribing to the mapped source if disposal happened while the mapper
                // ran.
                if (!isDisposed()) {
                    ((MaybeBase) marker23).subscribe(new Wrapper3(this, 16));
                }
                return;
        }
    }
}
