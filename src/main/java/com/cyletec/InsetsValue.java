package com.cyletec;

import android.graphics.Insets;

/**
 * Immutable four-edge inset value with a shared ZERO instance, conversion to and from
 * android.graphics.Insets, and a per-edge maximum. Instances made through of, and therefore
 * through maxOf and fromInsets, reuse ZERO whenever all four edges are 0.
 */
public final class InsetsValue {

  public static final InsetsValue ZERO = new InsetsValue(0, 0, 0, 0);

  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public InsetsValue(int i, int i2, int i3, int i4) {
    this.left = i;
    this.top = i2;
    this.right = i3;
    this.bottom = i4;
  }

  public final static InsetsValue maxOf(InsetsValue insets32, InsetsValue insets3) {
    // Each edge is taken separately: (0,24,0,0) and (0,0,0,48) give (0,24,0,48).
    return InsetsValue.of(
        Math.max(insets32.left, insets3.left),
        Math.max(insets32.top, insets3.top),
        Math.max(insets32.right, insets3.right),
        Math.max(insets32.bottom, insets3.bottom)
    );
  }

  public final static InsetsValue of(int left, int top, int right, int bottom) {
    // All-zero input returns the ZERO singleton rather than a new object; equals still compares by
    // fields, so callers must not depend on identity.
    if (left == 0 && top == 0 && right == 0 && bottom == 0) {
      return ZERO;
    }

    return new InsetsValue(left, top, right, bottom);
  }

  public static InsetsValue fromInsets(Insets insets) {
    return InsetsValue.of(

        SwitchAdapter2.getLeftInset(insets),

        SwitchAdapter2.getTopInset(insets),

        SwitchAdapter2.getRightInset(insets),

        SwitchAdapter2.getBottomInset(insets));
  }

  public final Insets toInsets() {
    return Insets.of(this.left, this.top, this.right, this.bottom);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    // The check needs the exact class, though with a final class this matches an instanceof test.
    if (obj == null || InsetsValue.class != obj.getClass()) return false;

    InsetsValue insetsValue = (InsetsValue) obj;

    if (this.bottom != insetsValue.bottom) return false;
    if (this.left != insetsValue.left) return false;
    if (this.right != insetsValue.right) return false;
    return this.top == insetsValue.top;
  }

  @Override
  public final int hashCode() {
    int i = this.left;
    int i2 = this.top;
    int i3 = this.right;
    int i4 = this.bottom;

    // Standard 31-based polynomial over left, top, right, bottom: (1,2,3,4) gives
    // ((1*31+2)*31+3)*31+4 = 31810.
    return ((((i * 31) + i2) * 31) + i3) * 31 + i4;
  }

  @Override
  public final String toString() {
    StringBuilder t = new StringBuilder("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=");
    // The bottom value and the closing '}' go to a helper that returns the finished string.
    return ParcelListReader.appendIntChar(t, this.bottom, '}');
  }
}
