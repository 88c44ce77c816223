/*
 * Wraps one int that is fixed at construction and exposed as a public field.
 */
package com.cyletec;

public final class IntValueHolder {
  public final int value;

  public IntValueHolder(int value) {
    this.value = value;
  }
}
