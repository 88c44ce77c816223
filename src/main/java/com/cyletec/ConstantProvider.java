/*
 * Wraps a ValueSource and reports it as not lazy, and getSource returns the source given at
 * construction.
 */
package com.cyletec;

public final class ConstantProvider implements ProviderMarker {
  public final ValueSource source;

  public ConstantProvider(ValueSource source) {
    this.source = source;
  }

  @Override
  public final boolean isLazy() {
    return false;
  }

  @Override
  public final ValueSource getSource() {
    return source;
  }
}
