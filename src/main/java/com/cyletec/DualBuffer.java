/*
 * Extends BaseState with two independent ValueHolder instances, primary and secondary.
 */
package com.cyletec;

public final class DualBuffer extends BaseState {
   public final ValueHolder primary = new ValueHolder();
   public final ValueHolder secondary = new ValueHolder();
}
