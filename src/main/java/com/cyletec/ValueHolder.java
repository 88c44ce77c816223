package com.cyletec;

/**
 * Immutable holder whose value is stored as given and may be null.
 */
public final class ValueHolder {

	public final HeldValue value;

	/**
	 * @param value the value to hold
	 */
	public ValueHolder(final HeldValue value) {
		this.value = value;
	}
}
