/*
 * Immutable key pairing a long id with an int event type, with equality on both fields and a hash
 * that matches it.
 */
package com.cyletec;

public final class OnDeviceStorageKey {
  public final long id;
  public final int eventType;

  public OnDeviceStorageKey(long id, int eventType) {
    super();
    this.id=id;
    this.eventType=eventType;
  }

  @Override
  public final String toString() {
    // 34 is the length of the two literal pieces and the extra 1 is the closing brace; id 7 and
    // eventType 2 give 37.
    int capacity = String.valueOf(id).length() + 34 + String.valueOf(eventType).length();
    StringBuilder builder = new StringBuilder(capacity + 1);
    BuilderAppends.appendBetween(builder, "OnDeviceStorageKey{id=", id, ", eventType=");
    return BuilderEndings.appendAndFinish(builder, eventType, "}");
  }

  @Override
  public final int hashCode() {
    // XOR of the id's high and low halves folds it to 32 bits before it is mixed with the event
    // type.
    return eventType ^ ((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OnDeviceStorageKey) {
      OnDeviceStorageKey that = (OnDeviceStorageKey) o;
      return ((this.id == that.id) &&
          (this.eventType == that.eventType));
    }
    return false;
  }
}
