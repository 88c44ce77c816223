/*
 * RxJava observer base that relays a main stream to downstream while subscribing a TriggerObserver
 * to a second source. Each onNext value is stored in the object itself, as an AtomicReference,
 * without being emitted. Completion disposes resourceRef and defers to completeMain, errors go
 * straight downstream, and dispose tears down both resourceRef and upstream.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public abstract class ObserverResourceWrapper extends AtomicReference
		implements mo6, Disposable {
	public final yr8 downstream;
	public final mm6 source;
	public final AtomicReference resourceRef = new AtomicReference();
	public Disposable upstream;

	public ObserverResourceWrapper(final yr8 downstream, final mm6 source) {
		this.downstream = downstream;
		this.source = source;
	}

	public abstract void completeMain();

	public abstract void completeOther();

	@Override
	public final void dispose() {
		DisposableHelper.dispose(this.resourceRef);
		this.upstream.dispose();
	}

	@Override
	public final boolean isDisposed() {
		return this.resourceRef.get() == DisposableHelper.DISPOSED;
	}

	@Override
	public final void onComplete() {
		DisposableHelper.dispose(this.resourceRef);
		this.completeMain();
	}

	@Override
	public final void onError(final Throwable throwable) {
		DisposableHelper.dispose(this.resourceRef);
		this.downstream.onError(throwable);
	}

	@Override
	public final void onNext(final Object value) {
		// Only the latest value is kept; nothing reaches downstream here.
		lazySet(value);
	}

	@Override
	public final void onSubscribe(final Disposable disposable) {
		// validate accepts only the first upstream; a second onSubscribe disposes the newcomer and
		// reports it, so downstream is subscribed once.
		if(DisposableHelper.validate(this.upstream, disposable)) {
			this.upstream = disposable;
			this.downstream.onSubscribe(this);
			// The second source is subscribed only after downstream holds this wrapper, and only
			// while the reference is unset.
			if(this.resourceRef.get() == null) {
				final TriggerObserver trigger = new TriggerObserver(this, 2);
				this.source.subscribe(trigger);
			}
		}
	}
}
