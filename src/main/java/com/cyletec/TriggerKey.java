/*
 * Pairs a value with its creation time in milliseconds, so keys built from equal values in
 * different milliseconds are unequal.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerKey {
  public final Object value;
  public final long timestamp;

  public TriggerKey(Object value) {
    long currentTimeMillis = System.currentTimeMillis();
    this.value = value;
    this.timestamp = currentTimeMillis;
  }

  @Override
  public final boolean equals(Object object) {
    if(this == object) {
      return true;
    }
    if(!(object instanceof TriggerKey)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.value, ((TriggerKey)object).value)) {
      return false;
    }
    return this.timestamp == ((TriggerKey)object).timestamp;
  }

  @Override
  public final int hashCode() {
    Object value = this.value;
    int valueHash = value == null ? 0 : value.hashCode();
    // Computes timestampHash + valueHash * 31, with a null value hashing to 0.
    return Long.hashCode(this.timestamp) + valueHash * 0x1F;
  }

  @Override
  public final String toString() {
    // The value and timestamp are joined with no separator, so value "a" with timestamp 5 prints
    // as "a5".
    return "TriggerKey(value=" + this.value + "" + this.timestamp + ")";
  }
}
