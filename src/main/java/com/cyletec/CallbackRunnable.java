/*
 * Runs a supplier and passes its value, or anything it throws, to a completer, but skips both when
 * the shared cancellation flag is already set.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable that hands the supplied value or its failure to a callback unless cancelled.
 */
public final class CallbackRunnable implements Runnable {
  public final int variant;
  public final AtomicBoolean cancelled;
  public final FutureCompleter callback;
  public final ValueSupplier action;

  public CallbackRunnable(AtomicBoolean cancelled, FutureCompleter callback, ValueSupplier runnable, int variant) {
    this.variant = variant;
    this.cancelled = cancelled;
    this.callback = callback;
    this.action = runnable;
  }

  @Override
  public void run() {
    // Both variants do the same thing. The flag is read once before invoke, so a cancel set while
    // the supplier runs does not stop delivery. Errors as well as exceptions are caught.
    switch (variant) {
      case 0:
        if (!cancelled.get()) {
          try {
            callback.set(action.invoke());
          } catch (Throwable throwable) {
            callback.setException(throwable);
          }
        }
        return;
      default:
        if (!cancelled.get()) {
          try {
            callback.set(action.invoke());
          } catch (Throwable throwable) {
            callback.setException(throwable);
          }
        }
        return;
    }
  }
}
