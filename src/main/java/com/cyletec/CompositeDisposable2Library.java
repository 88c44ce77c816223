package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The library half of CompositeDisposable2 (its kinds 0 and 1: RxJava's completable and maybe peek
 * observers; kind 3: RxJava's amb coordinator, its constructor and tryDispose), moved out of it as it stands; nothing in the app builds these kinds, so this file stays out
 * of the build.
 */
final class CompositeDisposable2Library implements CompletableObserver, Disposable, MaybeObserver, SingleResultObserver {

    public final int kind;
    public final Object downstream;
    public final Object state;
    public Object upstream;

    public CompositeDisposable2Library(CallbackObserver callbackObserver, CompletableObserver observer2) {
        this.kind = 0;
        this.state = callbackObserver;
        this.downstream = observer2;
    }

    /**
     * If errorConsumer itself throws, downstream gets a CombinedException holding both the
     * original error and the new one.
     */
    /**
     * Kind 3: state 0 means no winner yet, and -1 means disposed. Every array slot must be filled
     * before tryDispose or dispose, because a null slot throws in getClass().
     */
    public CompositeDisposable2Library(Observer observer3, int i) {
        this.kind = 3;
        this.state = new AtomicInteger();
        this.downstream = observer3;
        this.upstream = new Disposable22[i];
    }

    /**
     * i is the 1-based index of the winning slot. Only the first caller to move state off 0 wins;
     * all later callers get false. Example: i = 2 with three slots disposes slots 1 and 3. Passing
     * 0 leaves state at 0, so a later call can still win. Passing -1 makes isDisposed report true.
     */
    public boolean tryDispose(int i) {
        AtomicInteger atomicInteger = (AtomicInteger) this.state;
        int i2 = 0;
        // The plain read skips the compareAndSet once a winner or disposal is already recorded.
        if (atomicInteger.get() != 0 || !atomicInteger.compareAndSet(0, i)) {
            return false;
        }
        for (Disposable22 disposable22 : (Disposable22[]) this.upstream) {
            int i3 = i2 + 1;
            if (i3 != i) {
                disposable22.getClass();
                DisposableHelper.dispose(disposable22);
            }
            i2 = i3;
        }
        return true;
    }

    public void emitError(Throwable th) {
        Throwable th2;
        try {
            ((ConsumerHolder) this.state).errorConsumer.accept(th);
            th2 = th;
        } catch (Throwable th3) {
            Exceptions.throwIfFatal(th3);
            th2 = new CombinedException(th, th3);
        }
        // The disposed marker is set before downstream hears the error, so kind-1 signals that
        // arrive later are dropped.
        this.upstream = DisposableHelper.DISPOSED;
        ((MaybeObserver) this.downstream).onError(th2);
    }

    @Override // com.cyletec.Disposable3
    public final void dispose() {
        // Kind 0 runs disposeAction first. Its failure is only reported, and upstream is disposed
        // regardless.
        int i = this.kind;
        Object obj = this.state;
        switch (i) {
            case 0:
                try {
                    ((CallbackObserver) obj).disposeAction.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                }
                ((Disposable) this.upstream).dispose();
                return;
            case 1:
                ((Disposable) this.upstream).dispose();
                // Kinds 1 and 2 store the disposed marker after disposing upstream. Kind-1 signals
                // check this marker and are ignored afterwards.
                this.upstream = DisposableHelper.DISPOSED;
                return;
            case 3:
                AtomicInteger atomicInteger = (AtomicInteger) obj;
                // Any state except -1 gets a full pass, so dispose after tryDispose also disposes
                // the winning slot.
                if (atomicInteger.get() != -1) {
                    atomicInteger.lazySet(-1);
                    for (Disposable22 disposable22 : (Disposable22[]) this.upstream) {
                        disposable22.getClass();
                        DisposableHelper.dispose(disposable22);
                    }
                }
                return;
        }
    }

    @Override // com.cyletec.Disposable3
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return ((Disposable) this.upstream).isDisposed();
            default:
                return ((Disposable) this.upstream).isDisposed();
            case 3:
                // Kind 3 reports disposed only after dispose(). Winning tryDispose does not count.
                return ((AtomicInteger) this.state).get() == -1;
        }
    }

    @Override // com.cyletec.Observer2
    public void onComplete() {
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.downstream;
        switch (i) {
            case 0:
                CompletableObserver observer2 = (CompletableObserver) obj2;
                CallbackObserver callbackObserver = (CallbackObserver) obj;
                // Completion is ignored once disposed. If completeAction or terminateAction
                // throws, downstream gets that error instead of completion, and
                // afterTerminateAction is skipped.
                if (((Disposable) this.upstream) != DisposableHelper.DISPOSED) {
                    try {
                        callbackObserver.completeAction.run();
                        callbackObserver.terminateAction.run();
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        observer2.onError(th);
                        return;
                    }
                    observer2.onComplete();
                    // afterTerminateAction runs after downstream has completed, so its failure can
                    // only be reported.
                    try {
                        callbackObserver.afterTerminateAction.run();
                        return;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                return;
            case 1:
                Disposable disposable32 = (Disposable) this.upstream;
                DisposableHelper disposableState = DisposableHelper.DISPOSED;
                // If completeAction throws, the error goes through emitError. errorConsumer then
                // sees it and downstream gets an error, not completion.
                if (disposable32 != disposableState) {
                    try {
                        ((ConsumerHolder) obj).completeAction.run();
                    } catch (Throwable th2) {
                        Exceptions.throwIfFatal(th2);
                        emitError(th2);
                        return;
                    }
                    this.upstream = disposableState;
                    ((MaybeObserver) obj2).onComplete();
                    return;
                }
                return;
        }
    }

    @Override // com.cyletec.Observer2
    public void onError(Throwable th) {
        Throwable th2;
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.downstream;
        switch (i) {
            case 0:
                CallbackObserver callbackObserver = (CallbackObserver) obj;
                // After disposal, errors go to ErrorReporter4 instead of downstream.
                if (this.upstream == DisposableHelper.DISPOSED) {
                    RxJavaPlugins.onError(th);
                    return;
                }
                // If errorConsumer throws, terminateAction is skipped. If either one throws,
                // downstream gets a CombinedException of both errors.
                try {
                    callbackObserver.errorConsumer.accept(th);
                    callbackObserver.terminateAction.run();
                    th2 = th;
                } catch (Throwable th3) {
                    Exceptions.throwIfFatal(th3);
                    th2 = new CombinedException(th, th3);
                }
                ((CompletableObserver) obj2).onError(th2);
                try {
                    callbackObserver.afterTerminateAction.run();
                    return;
                } catch (Throwable th4) {
                    Exceptions.throwIfFatal(th4);
                    RxJavaPlugins.onError(th4);
                    return;
                }
            case 1:
                if (((Disposable) this.upstream) == DisposableHelper.DISPOSED) {
                    RxJavaPlugins.onError(th);
                    return;
                } else {
                    emitError(th);
                    return;
                }
        }
    }

    @Override // com.cyletec.Observer2
    public void onSubscribe(Disposable disposable3) {
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.downstream;
        switch (i) {
            case 0:
                CompletableObserver observer2 = (CompletableObserver) obj2;
                // subscribeConsumer runs before validation. If it throws, the incoming disposable
                // is disposed and downstream receives the error through NoOpDisposable.error.
                try {
                    ((CallbackObserver) obj).subscribeConsumer.accept(disposable3);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    disposable3.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    NoOpDisposable.error(th, observer2);
                    return;
                }
                // The disposable is stored and this is passed downstream only when validate
                // accepts it. Otherwise nothing is forwarded.
                if (DisposableHelper.validate((Disposable) this.upstream, disposable3)) {
                    this.upstream = disposable3;
                    observer2.onSubscribe(this);
                    return;
                }
                return;
            case 1:
                MaybeObserver resultObserver = (MaybeObserver) obj2;
                if (DisposableHelper.validate((Disposable) this.upstream, disposable3)) {
                    this.upstream = disposable3;
                    resultObserver.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override // com.cyletec.SingleResultObserver
    public void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.state;
        Object obj3 = this.downstream;
        switch (i) {
            // successConsumer runs before downstream. If it throws, the error goes through
            // emitError and no success is delivered.
            case 1:
                Disposable disposable3 = (Disposable) this.upstream;
                DisposableHelper disposableState = DisposableHelper.DISPOSED;
                if (disposable3 != disposableState) {
                    try {
                        ((ConsumerHolder) obj2).successConsumer.accept(obj);
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        emitError(th);
                        return;
                    }
                    this.upstream = disposableState;
                    ((MaybeObserver) obj3).onSuccess(obj);
                    return;
                }
                return;
        }
    }

}
