/*
 * Interface that extends bv8 and SuspendCallback with clear, a membership test and a
 * CouponController accessor.
 */
package com.cyletec;

public interface ValueSource extends bv8, SuspendCallback {
	void clear();
	boolean contains(final Object value);
	CouponController getHandler();
}
