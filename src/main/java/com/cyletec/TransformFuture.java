/*
 * Base for a future that takes its result from an input CallbackFuture and applies a subclass
 * transform to it. run reads the input through AppUtils2.getDone and maps each outcome: a
 * cancelled input is copied with setFuture, a CancellationException cancels this future, an
 * ExecutionException sets its cause, other failures are set directly, and success passes through
 * transform to setResult. Both fields are cleared after use, and afterDone hands the input to
 * maybePropagateCancellationTo.
 */
package com.cyletec;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public abstract class TransformFuture extends AbstractFuture implements Runnable {
  public CallbackFuture inputFuture;
  public Object function;

  public TransformFuture(final CallbackFuture inputFuture, final Object function) {
    // getClass() forces a NullPointerException for a null input before any field is set.
    inputFuture.getClass();
    this.inputFuture = inputFuture;
    this.function = function;
  }

  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void afterDone() {
    CallbackFuture callbackFuture = this.inputFuture;
    maybePropagateCancellationTo(callbackFuture);
    // Clearing the fields drops the references to the input and the function once this future is
    // done.
    this.inputFuture = null;
    this.function = null;
  }

  @Override
  public final String pendingToString() {
    CallbackFuture callbackFuture = this.inputFuture;
    Object localFunction = this.function;
    String pendingToString = super.pendingToString();
    String str = "";
    StringBuilder sb;
    if (callbackFuture != null) {
      String inputString = callbackFuture.toString();
      StringBuilder builder = new StringBuilder(str.length() + inputString.length() + 16);
      str = TextUtils2.appendThree(builder, "inputFuture=[", inputString, "], ");
    }
    if (localFunction != null) {
      String functionString = localFunction.toString();
      sb = new StringBuilder(functionString.length() + str.length() + 10 + 1);
      // When a function is still held, the base pendingToString is left out and the text reads
      // inputFuture=[...], function=[...].
      return PrimitiveHelpers.appendFourStrings(sb, str, "function=[", functionString, "]");
    } else if (pendingToString != null) {
      return str.concat(pendingToString);
    } else {
      return null;
    }
  }

  @Override
  public final void run() {
    CallbackFuture callbackFuture = this.inputFuture;
    Object localFunction = this.function;
    // The non-short-circuit | evaluates all three tests; once the fields have been cleared, later
    // calls return at once.
    if (value instanceof Cancellation | callbackFuture == null | localFunction == null) {
      return;
    }
    // Cleared before the result is read, so a repeated run exits at the check above.
    this.inputFuture = null;
    if (callbackFuture.isCancelled()) {
      setFuture(callbackFuture);
      return;
    }
    Object sourceResult;
    try {
      sourceResult = AppUtils2.getDone(callbackFuture);
    } catch (final Error error) {
      setException(error);
      return;
    } catch (final CancellationException unused) {
      cancel(false);
      return;
    } catch (final ExecutionException e) {
      // The cause is unwrapped so this future fails with the input's own exception rather than the
      // wrapper.
      setException(e.getCause());
      return;
    } catch (final Exception e) {
      setException(e);
      return;
    }
    Object transformed;
    try {
      transformed = transform(localFunction, sourceResult);
    } catch (Throwable throwable) {
      try {
        if (throwable instanceof InterruptedException) {
          // Restores the thread's interrupt status before the failure is recorded.
          Thread.currentThread().interrupt();
        }
        setException(throwable);
      } finally {
        this.function = null;
      }
      return;
    }
    this.function = null;
    setResult(transformed);
  }

  public abstract void setResult(Object result);

  public abstract Object transform(Object function, Object input) throws KeyParseException, AppException, DataFailure, IOException, JSONException;
}
