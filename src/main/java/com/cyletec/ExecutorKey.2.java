/*
 * Pairs a ResourceCallback with an Executor for use as a key: equality is identity of the callback
 * and the hash is the callback's hash, so the executor never affects either.
 */
package com.cyletec;

import java.util.concurrent.Executor;

public final class ExecutorKey {
	public final Executor executor;
	public final ResourceCallback key;

	public ExecutorKey(ResourceCallback key, Executor executor) {
		this.key = key;
		this.executor = executor;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof ExecutorKey) {
			ExecutorKey that = (ExecutorKey) other;
			return this.key == that.key;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return this.key.hashCode();
	}
}
