/*
 * One MaybeObserver whose behaviour is chosen by kind. Kind 0 maps each success value through the
 * mapper to a new source and subscribes its inner nq5 observer to it, forwarding errors and
 * completion to that observer's downstream. Kind 1 turns both success and completion into
 * completion of a CompletionObserver. Other kinds tell a SingleResultObserver TRUE on completion
 * and FALSE on success. For kind 0, state holds the nq5; for other kinds it holds the upstream
 * handle from onSubscribe.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.Objects;
import kotlinx.coroutines.DisposableHandle;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SwitchableDisposable implements MaybeObserver, DisposableHandle {
    public final int kind;
    public Object state;
    public final Object target;

    /**
     * State starts null, which DisposableHelper.validate accepts as the empty slot for the first
     * handle.
     */
    public SwitchableDisposable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always kind 0: the nq5 gets the result observer and combiner, and target keeps the mapper.
     */
    public SwitchableDisposable(MaybeObserver resultObserver, MapperFunction mapper, MapperFunction combiner) {
        this.kind = 0;
        this.state = new nq5(resultObserver, combiner);
        this.target = mapper;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose((nq5) this.state);
                return;
            case 1:
                ((DisposableHandle) this.state).dispose();
                // After disposing upstream, state holds the DISPOSED marker, so isDisposed reports
                // true from then on.
                this.state = DisposableHelper.DISPOSED;
                return;
            default:
                ((DisposableHandle) this.state).dispose();
                this.state = DisposableHelper.DISPOSED;
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // Reads the handle currently held by the nq5, which counts as disposed once it has
                // been swapped for the DISPOSED marker.
                return DisposableHelper.isDisposed((DisposableHandle) ((nq5) this.state).get());
            case 1:
                return ((DisposableHandle) this.state).isDisposed();
            default:
                return ((DisposableHandle) this.state).isDisposed();
        }
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((nq5) this.state).downstream.onComplete();
                return;
            case 1:
                // Setting DISPOSED before the callback makes isDisposed true inside and after it.
                this.state = DisposableHelper.DISPOSED;
                ((CompletionObserver) obj).onComplete();
                return;
            default:
                this.state = DisposableHelper.DISPOSED;
                ((SingleResultObserver) obj).onSuccess(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                ((nq5) this.state).downstream.onError(th);
                return;
            case 1:
                this.state = DisposableHelper.DISPOSED;
                ((CompletionObserver) this.target).onError(th);
                return;
            default:
                this.state = DisposableHelper.DISPOSED;
                ((SingleResultObserver) this.target).onError(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(DisposableHandle disposableHandle) {
        switch (this.kind) {
            case 0:
                nq5 innerObserver = (nq5) this.state;
                // setOnce accepts only the first handle. On success, downstream gets this wrapper
                // as its handle, so disposing it reaches the nq5.
                if (DisposableHelper.setOnce(innerObserver, disposableHandle)) {
                    innerObserver.downstream.onSubscribe(this);
                    return;
                }
                return;
            case 1:
                // validate rejects a second subscription and leaves the first handle in place.
                if (DisposableHelper.validate((DisposableHandle) this.state, disposableHandle)) {
                    this.state = disposableHandle;
                    ((CompletionObserver) this.target).onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate((DisposableHandle) this.state, disposableHandle)) {
                    this.state = disposableHandle;
                    ((SingleResultObserver) this.target).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultSource resultSource;
        switch (this.kind) {
            case 0:
                nq5 innerObserver = (nq5) this.state;
                try {
                    // A mapper exception, or a null result turned into NullPointerException, goes
                    // to downstream's onError and nothing is subscribed.
                    Object apply = ((MapperFunction) this.target).apply(obj);
                    Objects.requireNonNull(apply, "The mapper returned a null MaybeSource");
                    resultSource = (ResultSource) apply;
                } catch (Throwable th) {
                    cpf.d(th);
                    innerObserver.downstream.onError(th);
                    return;
                }
                // replace clears the upstream handle without disposing it. It returns false once
                // the observer is disposed, and then the new source is never subscribed.
                if (DisposableHelper.replace(innerObserver, null)) {
                    // The success value is stored on the nq5 before subscribing, so it is present
                    // when the inner source signals.
                    innerObserver.first = obj;
                    ((ResultSourceBase) resultSource).subscribe(innerObserver);
                    return;
                }
                return;
            case 1:
                this.state = DisposableHelper.DISPOSED;
                ((CompletionObserver) this.target).onComplete();
                return;
            default:
                this.state = DisposableHelper.DISPOSED;
                ((SingleResultObserver) this.target).onSuccess(Boolean.FALSE);
                return;
        }
    }
}
