/*
 * Presents the delegate's current segment as a pair. getFirst and getSecond call
 * delegate.getSegment() on every call, so they follow the delegate's current segment rather than
 * one captured at construction.
 */
package com.cyletec;

public final class DelegatingValueHolder implements PairMatcher {

	public final TransitionState delegate;
	public ValueHolder config;
	public final WritableValue valueState;
	public final CacheMap pendingValue;

	public DelegatingValueHolder(TransitionState delegate, ValueHolder schemeData) {
		this.delegate = delegate;
		this.config = schemeData;
		this.valueState = androidx.compose.runtime.d.i(new PackedSize(0L));
		long[] pairedLongs = BitMath.pairedLongs;
		this.pendingValue = new CacheMap();
	}

	@Override
	public final Object getFirst() {
		return this.delegate.getSegment().getFirst();
	}

	@Override
	public final Object getSecond() {
		return this.delegate.getSegment().getSecond();
	}
}
