/*
 * Adapts one CurrentVisitDao to ValueTransform, with selector choosing the resolve overload: 0
 * passes the input as a List, and any other value as a PressureSample.
 */
package com.cyletec;

import java.util.List;

public final class SwitchingFunction2 implements ValueTransform {
  public final int selector;

  public final CurrentVisitDao delegate;

  public SwitchingFunction2(final CurrentVisitDao delegate, final int selector) {
    this.selector = selector;
    this.delegate = delegate;
  }

  @Override
  public final Object apply(final Object firstValue) {
    // The input is cast to the type the selector names, so an input of the wrong type throws
    // ClassCastException.
    switch (this.selector) {
      case 0:
        return this.delegate.resolve((List) firstValue);
      default:
        return this.delegate.resolve((PressureSample) firstValue);
    }
  }
}
