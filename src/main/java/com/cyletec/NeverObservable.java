/*
 * Shared singleton stream that hands each observer InertDisposable.NEVER and then sends no item,
 * no error and no completion.
 */
package com.cyletec;

public final class NeverObservable extends StreamSource {
	public static final NeverObservable INSTANCE = new NeverObservable();

	@Override
	public final void subscribeActual(StreamObserver observer) {
		observer.onSubscribe(InertDisposable.NEVER);
	}
}
