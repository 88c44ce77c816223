/*
 * Untyped supplier whose single method returns an Object on each call.
 */
package com.cyletec;

public interface ObjectSupplier2 {
	Object get();
}
