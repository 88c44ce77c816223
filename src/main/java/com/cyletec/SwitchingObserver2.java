/*
 * Wraps a downstream Observer and applies a predicate in one of five ways, picked by kind. Kind 0
 * emits FALSE at the first item that fails the predicate, and TRUE if the source completes first.
 * Kind 1 emits TRUE at the first item that passes, and FALSE on completion. Kind 2 drops items
 * while they pass and forwards all later ones. Kind 3 forwards each item and completes after the
 * first one that passes. Any other kind forwards items while they pass and completes at the first
 * one that fails, without emitting it.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SwitchingObserver2 implements Observer, Disposable {
	public final Predicate predicate;
	public final Observer downstream;
	/**
	 * dispose, isDisposed and onSubscribe act the same for every kind.
	 */
	public final int kind;
	public boolean done;
	public Disposable upstream;

	public SwitchingObserver2(Observer source, Predicate action, int type) {
		this.kind = type;
		this.downstream = source;
		this.predicate = action;
	}

	@Override
	public final void dispose() {
		switch (kind) {
			case 0:
				this.upstream.dispose();
				return;
			case 1:
				this.upstream.dispose();
				return;
			case 2:
				this.upstream.dispose();
				return;
			case 3:
				this.upstream.dispose();
				return;
			default:
				this.upstream.dispose();
				return;
		}
	}

	@Override
	public final boolean isDisposed() {
		switch (kind) {
			case 0:
				return this.upstream.isDisposed();
			case 1:
				return this.upstream.isDisposed();
			case 2:
				return this.upstream.isDisposed();
			case 3:
				return this.upstream.isDisposed();
			default:
				return this.upstream.isDisposed();
		}
	}

	@Override
	public final void onComplete() {
		// An empty source completes kind 0 with TRUE and kind 1 with FALSE; the done check stops a
		// second result after onNext has already decided.
		switch (kind) {
			case 0:
				if (!this.done) {
					this.done = true;
					this.downstream.onNext(Boolean.TRUE);
					this.downstream.onComplete();
					return;
				}
				return;
			case 1:
				if (!this.done) {
					this.done = true;
					this.downstream.onNext(Boolean.FALSE);
					this.downstream.onComplete();
					return;
				}
				return;
			case 2:
				// Kind 2 never ends early, so it forwards completion without checking done.
				this.downstream.onComplete();
				return;
			case 3:
				if (!this.done) {
					this.done = true;
					this.downstream.onComplete();
					return;
				}
				return;
			default:
				if (!this.done) {
					this.done = true;
					this.downstream.onComplete();
					return;
				}
				return;
		}
	}

	@Override
	public final void onError(Throwable error) {
		switch (kind) {
			case 0:
				if (this.done) {
					// After termination an error is not forwarded but sent to the global RxJava
					// handler.
					RxJavaPlugins.onError(error);
					return;
				} else {
					this.done = true;
					this.downstream.onError(error);
					return;
				}
			case 1:
				if (this.done) {
					RxJavaPlugins.onError(error);
					return;
				} else {
					this.done = true;
					this.downstream.onError(error);
					return;
				}
			case 2:
				// Kind 2 forwards every error without a done check.
				this.downstream.onError(error);
				return;
			case 3:
				if (!this.done) {
					this.done = true;
					this.downstream.onError(error);
					return;
				}
				RxJavaPlugins.onError(error);
				return;
			default:
				if (this.done) {
					RxJavaPlugins.onError(error);
					return;
				} else {
					this.done = true;
					this.downstream.onError(error);
					return;
				}
		}
	}

	@Override
	public final void onNext(Object obj) {
		switch (kind) {
			case 0:
				if (!this.done) {
					try {
						// With an is-even test on 2, 4, 5, items 2 and 4 pass and return; 5 fails,
						// so upstream is disposed and FALSE is emitted.
						if (this.predicate.test(obj)) {
							return;
						}
					} catch (Throwable error) {
						// A throwing predicate disposes upstream and goes through onError, so the
						// done guard applies.
						Exceptions.throwIfFatal(error);
						this.upstream.dispose();
						onError(error);
						return;
					}
					this.done = true;
					this.upstream.dispose();
					this.downstream.onNext(Boolean.FALSE);
					this.downstream.onComplete();
					return;
				}
				return;
			case 1:
				if (!this.done) {
					try {
						// Kind 1 waits for a passing item; the first one disposes upstream and
						// emits TRUE.
						if (!this.predicate.test(obj)) {
							return;
						}
					} catch (Throwable error) {
						Exceptions.throwIfFatal(error);
						this.upstream.dispose();
						onError(error);
						return;
					}
					this.done = true;
					this.upstream.dispose();
					this.downstream.onNext(Boolean.TRUE);
					this.downstream.onComplete();
					return;
				}
				return;
			case 2:
				// Once an item has failed the test, later items are forwarded untested: a test of
				// x < 3 on 1, 2, 3, 1 emits 3 and 1.
				if (this.done) {
					this.downstream.onNext(obj);
					return;
				}
				try {
					if (this.predicate.test(obj)) {
						return;
					}
				} catch (Throwable error) {
					Exceptions.throwIfFatal(error);
					this.upstream.dispose();
					// Unlike the other kinds, this failure calls downstream.onError directly and
					// leaves done unset.
					this.downstream.onError(error);
					return;
				}
				this.done = true;
				this.downstream.onNext(obj);
				return;
			case 3:
				if (!this.done) {
					// The item is sent before it is tested, so the matching item itself is
					// delivered: a test of x > 2 on 1, 3, 5 emits 1 and 3, then completes.
					this.downstream.onNext(obj);
					try {
						if (!this.predicate.test(obj)) {
							return;
						}
					} catch (Throwable error) {
						Exceptions.throwIfFatal(error);
						this.upstream.dispose();
						onError(error);
						return;
					}
					this.done = true;
					this.upstream.dispose();
					this.downstream.onComplete();
					return;
				}
				return;
			default:
				if (!this.done) {
					boolean passed;
					try {
						passed = this.predicate.test(obj);
					} catch (Throwable error) {
						Exceptions.throwIfFatal(error);
						this.upstream.dispose();
						onError(error);
						return;
					}
					// The failing item is not emitted: a test of x < 3 on 1, 2, 3, 1 emits 1 and
					// 2, then completes.
					if (!passed) {
						this.done = true;
						this.upstream.dispose();
						this.downstream.onComplete();
						return;
					}
					this.downstream.onNext(obj);
					return;
				}
				return;
		}
	}

	@Override
	public final void onSubscribe(Disposable d) {
		switch (kind) {
			case 0:
				// A disposable is stored only when DisposableChecks.validate accepts it;
				// downstream then receives this wrapper, so its dispose reaches upstream through
				// here.
				if (DisposableChecks.validate(this.upstream, d)) {
					this.upstream = d;
					this.downstream.onSubscribe(this);
					return;
				}
				return;
			case 1:
				if (DisposableChecks.validate(this.upstream, d)) {
					this.upstream = d;
					this.downstream.onSubscribe(this);
					return;
				}
				return;
			case 2:
				if (DisposableChecks.validate(this.upstream, d)) {
					this.upstream = d;
					this.downstream.onSubscribe(this);
					return;
				}
				return;
			case 3:
				if (DisposableChecks.validate(this.upstream, d)) {
					this.upstream = d;
					this.downstream.onSubscribe(this);
					return;
				}
				return;
			default:
				if (DisposableChecks.validate(this.upstream, d)) {
					this.upstream = d;
					this.downstream.onSubscribe(this);
					return;
				}
				return;
		}
	}
}
