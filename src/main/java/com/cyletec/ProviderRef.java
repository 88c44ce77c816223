/*
 * Extends ValueSupplier6 with a get method that returns an untyped value.
 */
package com.cyletec;

public interface ProviderRef extends ValueSupplier6 {
    Object get();
}
