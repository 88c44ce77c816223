/*
 * Mutable holder pairing a PointerState with a long timestamp.
 */
package com.cyletec;

public final class TimedTripHolder extends TypeAndZipUtils {
  public PointerState tripInfo;
  public long timestamp;
}
