/*
 * A single callback with no arguments and no result, run through execute.
 */
package com.cyletec;

public interface Action2 {
  void execute();
}
