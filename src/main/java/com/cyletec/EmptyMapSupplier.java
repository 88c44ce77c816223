package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;
import java.util.HashMap;
import java.util.Map;

public enum EmptyMapSupplier implements ScalarSupplier {

	/**
	 * The singleton instance of the supplier.
	 */
	INSTANCE;

	/**
	 * Obtain an enum-based supplier that provides empty maps.
	 *
	 * @param <K> The type of keys
	 * @param <V> The type of values
	 * @return The singleton enum-based supplier.
	 */
	public static <K, V> ScalarSupplier asSupplier() {
		return EmptyMapSupplier.INSTANCE;
	}

	@Override
	public Map<Object, Object> get() {
		// Each call returns a new mutable HashMap, so callers never share one map.
		return new HashMap<>();
	}
}
