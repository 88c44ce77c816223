/*
 * Value holder whose clone() returns copy(), while getInner() returns the inherited value field.
 */
package com.cyletec;

public final class CloneableDelegate extends AbstractValueHolder implements CloneableValue {

	@Override
	public final HeldValue getInner() {
		return value;
	}

	@Override
	public final Object clone() {
		return copy();
	}

	public CloneableDelegate(HeldValue value) {
		super(value);
	}
}
