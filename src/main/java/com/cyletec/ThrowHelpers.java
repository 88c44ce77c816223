/*
 * Static helpers that throw IllegalArgumentException or IllegalStateException with the given
 * message, so they never return normally.
 */
package com.cyletec;

public abstract class ThrowHelpers {
  public static final void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static final void throwIllegalState(String message) {
    throw new IllegalStateException(message);
  }
}
