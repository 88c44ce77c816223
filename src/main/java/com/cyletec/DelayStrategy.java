/*
 * Retry delay contract: implementers compute and await delays, while delayFor defaults to 0 and
 * offsetFor to a zero OffsetMath.
 */
package com.cyletec;

public interface DelayStrategy {
  default long delayFor(int attempt, long value) {
    return 0L;
  }

  Object awaitAt(long first, long second, SuspendCallback callback);

  long computeDelay(int attempt, long min, long max);

  default Object offsetFor(long value, SuspendCallback callback) {
    return new OffsetMath(0L);
  }
}
