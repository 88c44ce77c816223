/*
 * Ticker base whose static elapsedNanos gives monotonic nanoseconds since this class was
 * initialized; only differences are meaningful.
 */
package com.cyletec;

public abstract class ElapsedClock implements Ticker {
   public static final int BASE_OFFSET;
   public static final long startNanos;

   static {
      BASE_OFFSET = 0;
      startNanos = System.nanoTime();
   }

   public static long elapsedNanos() {
      return System.nanoTime() - startNanos;
   }
}
