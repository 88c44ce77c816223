/*
 * Kotlin Lazy that runs its initializer on the first getValue call that finds the sentinel, caches
 * the result and then drops the initializer.
 */
package com.cyletec;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
	public Function0 initializer;
	public Object cachedValue;

	public LazyValue(Function0 initializer) {
		this.initializer = initializer;
		// The UNINITIALIZED sentinel marks "not yet computed", so a null result from the
		// initializer still counts as initialized.
		this.cachedValue = CacheFactory.UNINITIALIZED;
	}

	@Override
	public final Object getValue() {
		Object cacheValue = cachedValue;
		if (cacheValue == CacheFactory.UNINITIALIZED) {
			cachedValue = initializer.invoke();
			// Nulling the initializer after use releases whatever it captured; later calls skip
			// this branch and read the cache.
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
		// The sentinel is checked first, so printing an unread instance does not run the
		// initializer.
		return cachedValue != CacheFactory.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}
}
