/*
 * fa3 subclass with a shared instance d built from 0, 1 and 1.
 */
package com.cyletec;

public final class rt6 extends fa3 {
  public static final rt6 d = new rt6(0, 1, 1);

  public rt6(
      int item,
      int items,
      int index) {
    super(item, items, index);
  }

  @Override
  public final void c(
      l40 scope,
      xs constraints,
      o09 orientation,
      oo context,
      hu6 states) {
    // Only slot 0 of scope is used; it goes to context.f's b before context.e's a, and the other
    // arguments are ignored.
    f38 hVar = (f38) scope.f(0);
    ((o36) context.f).b(hVar);
    ((d36) context.e).a(hVar);
  }
}
