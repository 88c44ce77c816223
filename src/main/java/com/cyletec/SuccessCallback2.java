/*
 * Single-method callback that receives a value of type T on success.
 */
package com.cyletec;

@FunctionalInterface
public interface SuccessCallback2<T> {
  void onSuccess(T t);
}
