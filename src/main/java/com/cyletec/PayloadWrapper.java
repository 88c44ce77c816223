/*
 * Pairs a u46 key, which is handed to tz7, with an arbitrary payload object.
 */
package com.cyletec;

public final class PayloadWrapper extends tz7 {
  public final Object payload;

  public PayloadWrapper(u46 key, Object payload) {
    super(key);
    this.payload = payload;
  }
}
