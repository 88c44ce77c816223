/*
 * Wraps a TextValue and delegates toString to it, so toString throws if the inner value is null.
 */
package com.cyletec;

public final class WrappedText {
  public final TextValue inner;
  
  public WrappedText(TextValue paramTextValue) {
    this.inner = paramTextValue;
  }
  
  public final String toString() {
    return this.inner.toString();
  }
}
