/*
 * Keeps the parent map's hash in cachedHash; each overridden mutator zeroes it before delegating,
 * and hashCode recomputes it lazily on the next call.
 */
package com.cyletec;

/**
 * A {@code StringKeyMap} that caches the hash code. Cache is reset for every mutation.
 */
public final class HashCachedMap extends StringKeyMap {
	public int cachedHash;

	public HashCachedMap(final int i) {
		super(i);
	}

	@Override
	public final void clear() {
		this.cachedHash = 0;
		super.clear();
	}

	@Override
	public final void putAll(final BaseArrayMap map) {
		this.cachedHash = 0;
		super.putAll(map);
	}

	@Override
	public final Object removeAt(final int i) {
		this.cachedHash = 0;
		return super.removeAt(i);
	}

	@Override
	public final int hashCode() {
		// Zero doubles as "not computed", so a map whose real hash is 0 is recomputed on every
		// call, though the value returned stays correct.
		if(this.cachedHash == 0) {
			this.cachedHash = super.hashCode();
		}
		return this.cachedHash;
	}

	@Override
	public final Object setValueAt(final int index, final Object object) {
		this.cachedHash = 0;
		return super.setValueAt(index, object);
	}

	@Override
	public final Object put(Object key, final Object value) {
		this.cachedHash = 0;
		return super.put(key, value);
	}
}
