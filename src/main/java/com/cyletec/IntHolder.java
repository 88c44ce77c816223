/*
 * Holds one int value, fixed at construction, in a public field.
 */
package com.cyletec;

public final class IntHolder {
	public final int value;

	public IntHolder(int i) {
		value = i;
	}

}
