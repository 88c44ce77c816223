/*
 * Builds dua insets through a platform WindowInsets.Builder. Each setter converts its rc4 value
 * with d() and passes it to the matching platform setter. b() builds the platform insets, wraps
 * them with dua.h, and copies the base class's b, c and d onto the result's impl.
 */
package com.cyletec;

import android.view.WindowInsets;

public class WindowInsetsCompatBuilder extends qta {
  public final WindowInsets.Builder builder;

  public WindowInsetsCompatBuilder() {
    builder = InsetsBuilderApi.newBuilder();
  }

  public WindowInsetsCompatBuilder(dua insets) {
    super(insets);
    WindowInsets platformInsets = insets.g();
    // The builder starts from the given insets' platform form when g() returns one; otherwise it
    // starts empty.
    builder = platformInsets != null ? InsetsBuilderApi.newBuilderFrom(platformInsets) : InsetsBuilderApi.newBuilder();
  }

  @Override
  public dua b() {
    a();
    dua windowInsetsCompat = dua.h(null, builder.build());
    rc4[] insetsArray = this.b;
    aua impl = windowInsetsCompat.a;
    impl.v(insetsArray);
    impl.u(null);
    impl.z(c);
    impl.A(d);
    return windowInsetsCompat;
  }

  @Override
  public void e(rc4 mandatoryGestureInsets) {
    builder.setMandatorySystemGestureInsets(mandatoryGestureInsets.d());
  }

  @Override
  public void f(rc4 stableInsets) {
    builder.setStableInsets(stableInsets.d());
  }

  @Override
  public void g(rc4 systemGestureInsets) {
    builder.setSystemGestureInsets(systemGestureInsets.d());
  }

  @Override
  public void h(rc4 systemWindowInsets) {
    builder.setSystemWindowInsets(systemWindowInsets.d());
  }

  @Override
  public void i(rc4 tappableElementInsets) {
    builder.setTappableElementInsets(tappableElementInsets.d());
  }
}
