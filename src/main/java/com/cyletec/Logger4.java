package com.cyletec;

import android.util.Log;
import android.view.WindowManager;

/**
 * Shared reporting helpers: each method writes its message (or the throwable) to the log and
 * returns; the caller decides what happens next. Two-argument forms join a value and the text
 * that goes with it into one message.
 */
public abstract class Logger4 {
  private static final String TAG = "Logger4";

  private static String join(Object first, Object second) {
    if (second instanceof String) {
      return second + String.valueOf(first);
    }
    return String.valueOf(first) + second;
  }

  private static void e(Object message) {
    if (message instanceof Throwable) {
      Log.e(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
    } else {
      Log.e(TAG, String.valueOf(message));
    }
  }

  public static final void log(Object message) {
    e(message);
  }

  public static final void log(Object first, Object second) {
    e(join(first, second));
  }

  public static final void error(Object message) {
    e(message);
  }

  public static final void error(Object first, Object second) {
    e(join(first, second));
  }

  public static final void logError(Object message) {
    e(message);
  }

  public static final void logError(String format, Object[] args) {
    e(String.format(format, args));
  }

  public static final void warn(Object message) {
    Log.w(TAG, String.valueOf(message));
  }

  public static final void warn(Object first, Object second) {
    Log.w(TAG, join(first, second));
  }

  public static final void report(Object message) {
    e(message);
  }

  public static final void logFailure(Object message) {
    e(message);
  }

  public static final void v(Object message) {
    e(message);
  }

  public static final void handle(Object message) {
    e(message);
  }

  public static final void unknownEnum(Object value, Object text) {
    e(join(value, text));
  }

  public static final void reportUnknownEnum(Object value, Object text) {
    e(join(value, text));
  }

  public static final void failWithValue(Object text, Object value) {
    e(String.valueOf(text) + value);
  }

  public static final void failWithElement(Object value, Object text) {
    e(join(value, text));
  }

  public static final void reportError(Object value, Object text) {
    e(join(value, text));
  }

  public static final void illegalArgument(Object value, Object text) {
    e(join(value, text));
  }

  public static final void reportSizeMismatch(int size, String text) {
    e(text + size);
  }

  public static final void checkRange(Object message, int size) {
    e(String.valueOf(message) + size);
  }

  public static final void reportMissingChild() {
    e("Missing required view");
  }

  public static final void throwNoSuchElement() {
    e("No such element");
  }

  public static final void indexOutOfBounds() {
    e("Index out of bounds");
  }

  public static final int getLayoutInDisplayCutoutMode(WindowManager.LayoutParams attributes) {
    return attributes.layoutInDisplayCutoutMode;
  }
}
