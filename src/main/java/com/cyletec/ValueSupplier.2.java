/*
 * Functional interface that returns a value of type T on each call.
 */
package com.cyletec;

@FunctionalInterface
public interface ValueSupplier<T> {

  T call();
}
