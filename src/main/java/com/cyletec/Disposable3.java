/*
 * A contract for a resource that can be released and afterwards asked whether it has been.
 */
package com.cyletec;

public interface Disposable3 {
  void dispose();

  boolean isDisposed();
}
