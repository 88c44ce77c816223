/*
 * Key wrapping the long copied from a LongKeySource. Instances of this exact class are equal when
 * their longs match. hashCode adds a fixed constant to the XOR of the long's high and low 32 bits.
 */
package com.cyletec;

public final class LongKey {
  public final long deviceId;

  public LongKey(LongKeySource deviceIdentifiers) {
    this.deviceId = deviceIdentifiers.value;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LongKey that = (LongKey) o;
    return Float.compare(0, 0) == 0 && deviceId == that.deviceId;

  }

  @Override
  public final int hashCode() {
    return 923521000 + (int) (deviceId ^ (deviceId >>> 32));
  }
}
