package com.cyletec;

import android.content.res.Configuration;
import android.util.Log;

/**
 * Shared reporting helpers: each method writes its message (or the throwable) to the log and
 * returns; the caller decides what happens next (it returns, returns null or throws).
 */
public abstract class Logger2 {
  private static final String TAG = "Logger2";

  private static void e(Object message) {
    if (message instanceof Throwable) {
      Log.e(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
    } else {
      Log.e(TAG, String.valueOf(message));
    }
  }

  private static void w(Object message) {
    if (message instanceof Throwable) {
      Log.w(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
    } else {
      Log.w(TAG, String.valueOf(message));
    }
  }

  public static final void error(Object message) {
    e(message);
  }

  public static final void error(String prefix, String suffix, Object value) {
    e(prefix + value + suffix);
  }

  public static final void fail(Object message) {
    e(message);
  }

  public static final void log(Object message) {
    e(message);
  }

  public static final void warn(Object message) {
    w(message);
  }

  public static final void i(Object message) {
    e(message);
  }

  public static final void info(Object message) {
    w(message);
  }

  public static final void throwIllegalArgument(Object message) {
    e(message);
  }

  public static final void throwIllegalState(Object message) {
    e(message);
  }

  public static final void illegalArgument(Object message) {
    e(message);
  }

  public static final void illegalState(Object message) {
    e(message);
  }

  public static final void invalidArgument(Object message) {
    e(message);
  }

  public static final void report(Object message) {
    e(message);
  }

  public static final void reportError(Object message) {
    e(message);
  }

  public static final void reportFailure(Object message) {
    e(message);
  }

  public static final void reportIllegalArgument(Object message) {
    e(message);
  }

  public static final void reportIllegalState(Object message) {
    e(message);
  }

  public static final void reportNullValue(Object message) {
    e(message);
  }

  public static final void reportUnknownValue(Object message) {
    e(message);
  }

  public static final void unknownValue(Object message) {
    e(message);
  }

  public static final void logError(Object message) {
    e(message);
  }

  public static final void checkFailed(Object message) {
    e(message);
  }

  public static final void requireFailed(Object message) {
    e(message);
  }

  public static final void propagate(Throwable throwable) {
    e(throwable);
  }

  public static final void reportUnexpectedState() {
    e("Unexpected state");
  }

  public static final void unreachable() {
    e("Unreachable");
  }

  public static final void unexpectedCase() {
    e("Unexpected case");
  }

  /** The font weight adjustment of the configuration (API 31 and above). */
  public static final int fromConfiguration(Configuration configuration) {
    return configuration.fontWeightAdjustment;
  }
}
