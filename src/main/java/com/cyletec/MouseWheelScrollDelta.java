/*
 * Immutable scroll step that pairs a long offset value, handled only through OffsetValue helpers,
 * with a time in milliseconds and an apply-immediately flag; merge folds a second step into a new
 * one.
 */
package com.cyletec;

public final class MouseWheelScrollDelta {
  public final long value;

  public final long timeMillis;

  public final boolean shouldApplyImmediately;

  public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
    this.value = value;
    this.timeMillis = timeMillis;
    this.shouldApplyImmediately = shouldApplyImmediately;
  }

  /**
   * Offsets are summed by OffsetValue.plus and the later time is kept, so times 100 and 120 give
   * 120; the flag comes only from this instance, so other.shouldApplyImmediately is dropped.
   */
  public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
    long newOffsetValue = OffsetValue.plus(this.value, other.value);
    long newTime = Math.max(this.timeMillis, other.timeMillis);
    return new MouseWheelScrollDelta(newOffsetValue, newTime, this.shouldApplyImmediately);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MouseWheelScrollDelta)) {
      return false;
    }
    MouseWheelScrollDelta delta = (MouseWheelScrollDelta) other;
    // Two steps are equal only when OffsetValue.areEqual accepts their values and both the time
    // and the flag match.
    return !OffsetValue.areEqual(this.value, delta.value) ? false : this.timeMillis == delta.timeMillis ? this.shouldApplyImmediately == delta.shouldApplyImmediately : false;
  }

  @Override
  public final int hashCode() {
    return ((Boolean.hashCode(this.shouldApplyImmediately)) + (TextUtils2.hashLong(
            (Long.hashCode(this.value)) * 31, this.timeMillis, 31))) * 1;
  }

  @Override
  public final String toString() {
    return TextUtils2.appendBooleanChar(
            new StringBuilder("MouseWheelScrollDelta(value=").append((Object) OffsetValue.asString(this.value)).
                    append(", timeMillis=").append(this.timeMillis).append(", shouldApplyImmediately="),
            this.shouldApplyImmediately, ')');
  }
}
