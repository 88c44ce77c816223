/*
 * Gives StateHolder implementers ErrorMapper2.DEFAULT as their default state unless they override
 * it.
 */
package com.cyletec;

public interface ResultDefaults extends StateHolder {
  default ErrorMapper2 getDefaultState() {
    return ErrorMapper2.DEFAULT;
  }
}
