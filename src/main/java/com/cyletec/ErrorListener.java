/*
 * Failure callback whose default onTriggered forwards the index to onTimeout.
 */
package com.cyletec;

public interface ErrorListener extends TimeoutSupport {
  void onFailure(long time, Throwable error);

  default void onTriggered(long index) {
    onTimeout(index);
  }
}
