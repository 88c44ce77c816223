package com.cyletec;

import kotlin.Lazy;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
	public Initializer initializer;
	public Object cachedValue;

	@Override
	public final Object getValue() {
		Object cacheValue = cachedValue;
		if (cacheValue == CacheFactory.UNINITIALIZED) {
			cachedValue = initializer.invoke();
			initializer = null;
		}
		return cachedValue;
	}

	@Override
	public final boolean isInitialized() {
		return cachedValue != CacheFactory.UNINITIALIZED;
	}

	@Override
	public final String toString() {
		return cachedValue != CacheFactory.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}
}
