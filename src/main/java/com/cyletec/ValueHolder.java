package com.cyletec;

/**
 * Immutable holder whose value is stored as given and may be null.
 */
public final class ValueHolder {

	public final Object value;

	/**
	 * @param value the value to hold
	 */
	public ValueHolder(final Object value) {
		this.value = value;
	}
}
