/*
 * Base for zr5 implementations in which a, c, f and i are not allowed. Each of the four throws an
 * IllegalStateException carrying the message given at construction, whatever arguments it
 * receives.
 */
package com.cyletec;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements zr5 {
  public final String message;

  public UnsupportedMeasurePolicy(String message) {
    super();
    this.message = message;
  }

  @Override
  public final int a(hh4 scope, List measurables, int size) {
    throw new IllegalStateException(this.message.toString());
  }

  @Override
  public final int c(hh4 scope, List measurables, int size) {
    throw new IllegalStateException(this.message.toString());
  }

  @Override
  public final int f(hh4 scope, List measurables, int size) {
    throw new IllegalStateException(this.message.toString());
  }

  @Override
  public final int i(hh4 scope, List measurables, int size) {
    throw new IllegalStateException(this.message.toString());
  }
}
