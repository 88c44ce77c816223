/*
 * Resolver whose overridden methods each forward unchanged to delegate, plus a per-index cache of
 * lists in getCachedItems. On a cache miss, getCachedItems builds a factory through
 * measureBlock.memoize from the index and two values taken from itemProvider. It then asks
 * delegate.i0 for the list and stores it under the index. itemProvider is obtained once from
 * measureBlock's factory at construction, so the cache and provider live as long as this object.
 */
package com.cyletec;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListProvider implements Resolver {
	public final MemoizedFunctionCache measureBlock;
	public final ga9 delegate;
	public final e35 itemProvider;
	public final g26 cache;

	public ItemListProvider(MemoizedFunctionCache measureBlock, ga9 delegate) {
		this.measureBlock = measureBlock;
		this.delegate = delegate;
		// Created once, so the key and content type for every index come from the same provider
		// for this object's life.
		itemProvider = (e35) measureBlock.itemProviderFactory.invoke();
		ld4.a();
		// Starts empty; only getCachedItems adds entries, and nothing here removes them.
		cache = new g26();
	}

	@Override
	public final long A(float value) {
		return delegate.A(value);
	}

	@Override
	public final float F(int value) {
		return delegate.F(value);
	}

	@Override
	public final float H(float value) {
		return delegate.H(value);
	}

	@Override
	public final float L() {
		return delegate.L();
	}

	@Override
	public final boolean O() {
		return delegate.O();
	}

	@Override
	public final float Q(float value) {
		return delegate.Q(value);
	}

	@Override
	public final int X(float value) {
		return delegate.X(value);
	}

	@Override
	public final as5 Y(int width, int height, Map alignmentLines, Function1 placement) {
		return delegate.Y(width, height, alignmentLines, placement);
	}

	@Override
	public final float a() {
		return delegate.a();
	}

	/**
	 * Returns the stored list as soon as cache.b gives a non-null value for the index. A null list
	 * from delegate.i0 would never count as a hit, so that index would be rebuilt on every call.
	 */
	public final List getCachedItems(int index) {
		g26 cache = this.cache;
		List cached = (List) cache.b(index);
		if (cached != null) {
			return cached;
		}
		e35 itemProvider = this.itemProvider;
		Object key = itemProvider.b(index);
		Object itemContentType = itemProvider.c(index);
		// memoize receives the index, key and content type. Its Function2 is passed with the key
		// to delegate.i0, and the result becomes the cached list.
		Function2 itemFactory = measureBlock.memoize(index, key, itemContentType);
		List placeables = delegate.i0(itemFactory, key);
		cache.i(index, placeables);
		return placeables;
	}

	@Override
	public final long c0(long value) {
		return delegate.c0(value);
	}

	@Override
	public final float f0(long value) {
		return delegate.f0(value);
	}

	@Override
	public final xz4 getLayoutDirection() {
		return delegate.getLayoutDirection();
	}

	@Override
	public final long m(float value) {
		return delegate.m(value);
	}

	@Override
	public final float q(long value) {
		return delegate.q(value);
	}

	@Override
	public final as5 z(int width, int height, Map alignmentLines, Function1 rulers, Function1 placement) {
		return delegate.z(width, height, alignmentLines, rulers, placement);
	}
}
