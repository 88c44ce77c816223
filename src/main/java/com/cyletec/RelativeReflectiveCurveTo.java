/*
 * Value object for four float offsets, passing 2 to the BitFlags constructor. equals compares each
 * field with Float.compare, and hashCode combines the same four fields in the same order through
 * HashCodeHelper.mixFloat.
 */
package com.cyletec;

public final class RelativeReflectiveCurveTo extends BitFlags {
  public final float dy1;
  public final float dy2;
  public final float dx1;
  public final float dx2;

  public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
    super(2);
    this.dx1 = dx1;
    this.dy1 = dy1;
    this.dx2 = dx2;
    this.dy2 = dy2;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof  RelativeReflectiveCurveTo)) {
      return false;
    }
    RelativeReflectiveCurveTo relativeReflectiveCurveTo = (RelativeReflectiveCurveTo) other;
    // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
    if (Float.compare(this.dx1, relativeReflectiveCurveTo.dx1) != 0) {
      return false;
    }
    if (Float.compare(this.dy1, relativeReflectiveCurveTo.dy1) != 0) {
      return false;
    }
    if (Float.compare(this.dx2, relativeReflectiveCurveTo.dx2) != 0) {
      return false;
    }
    return Float.compare(this.dy2, relativeReflectiveCurveTo.dy2) == 0;
  }

  @Override
  public final int hashCode() {
    // Starts from dx1's hash times 31, passes it through mixFloat with dy1 and then with dx2, each
    // time with 31 as the last argument, and adds dy2's hash at the end.
    int result = HashCodeHelper.mixFloat(HashCodeHelper.mixFloat(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    return Float.hashCode(this.dy2) + result;
  }

  @Override
  public final String toString() {
    // The builder already holds everything up to "dy2="; dy2 and the closing ')' go to
    // appendFloatAndClose, whose result is returned.
    return StringHelper.appendFloatAndClose(new StringBuilder("RelativeReflectiveCurveTo(dx1=").append(this.dx1)
        .append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
  }
}
