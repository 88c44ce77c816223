package com.cyletec;

import java.util.List;

/** Provides a list for a given integer value. */
public interface IntegerListProvider {
	/**
	 * The argument is a boxed Integer, so callers can pass null.
	 */
	List loadValues(Integer value);
}
