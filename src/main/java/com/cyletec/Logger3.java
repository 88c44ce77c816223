package com.cyletec;

import android.util.Log;

/**
 * Shared reporting helpers: each method writes its message (or the throwable) to the log and
 * returns; the caller decides what happens next.
 */
public abstract class Logger3 {
  private static final String TAG = "Logger3";

  private static void out(Object message) {
    if (message instanceof Throwable) {
      Log.e(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
    } else {
      Log.e(TAG, String.valueOf(message));
    }
  }

  public static final void error(Object message) {
    out(message);
  }

  public static final void e(Object message) {
    out(message);
  }

  public static final void warn(Object message) {
    Log.w(TAG, String.valueOf(message));
  }

  public static final void warn(String message, Object cause) {
    Log.w(TAG, message + cause);
  }

  public static final void fail(Object message) {
    out(message);
  }

  public static final void report(Object message) {
    out(message);
  }

  public static final void reportError(Object message) {
    out(message);
  }

  public static final void reportIllegalState(Object message) {
    out(message);
  }
}
