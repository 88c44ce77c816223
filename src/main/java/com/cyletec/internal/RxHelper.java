package com.cyletec.internal;

import android.os.Handler;
import android.os.Looper;

import com.cyletec.Action2;
import com.cyletec.CallbackObservable;
import com.cyletec.ErrorCallback;
import com.cyletec.ErrorHandlingObservable;
import com.cyletec.EventDispatcher;
import com.cyletec.HandlerScheduler2;
import com.cyletec.IndexedCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.StreamCallback;
import io.reactivex.rxjava3.functions.Action;
import com.cyletec.TerminalHandlingObservable;
import com.cyletec.UnexpectedEvents;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stream helpers.
 */
public final class RxHelper {
  private RxHelper() {}

  /**
   * @return event that marks an unexpected completion
   */
  private static TrackingEvent unexpectedCompletionEventDefault() {
    return new InfoMessage(
        "Unexpected completion, will keep the stream alive until interrupted"
            + " (if source completes unexpectedly)");
  }

  /**
   * Can be used as default event for completable.
   *
   * @return event that marks an unexpected completion
   */
  public static TrackingEvent unexpectedCompletionEvent() {
    return unexpectedCompletionEventDefault();
  }

  /**
   * @param throwable unclassified error
   * @return debug event that marks a retry of the stream
   */
  private static TrackingEvent retryEvent(final Throwable throwable) {
    // This is marked as a debug metric, unlike the interruption event built the same way below.
    return ((Unexpected.Builder) UnexpectedEvents.from(throwable, "Error in Flowable stream, retrying"))
        .asDebugMetric().build();
  }

  /**
   * Can be used for retry for a stream.
   *
   * @param throwable unclassified error
   * @return debug event that marks a retry of the stream
   */
  public static TrackingEvent toRetryEvent(final Throwable throwable) {
    return retryEvent(throwable);
  }

  /**
   * @param throwable unclassified error
   * @return event that marks an unexpected interruption
   */
  private static TrackingEvent unexpectedInterruptedEvent(Throwable throwable) {
    return ((Unexpected.Builder) UnexpectedEvents.from(throwable, "Unexpected, Flowable stream interrupted"))
        .build();
  }

  /**
   * Can be used as default event for completable.
   *
   * @param throwable unclassified error
   * @return event that marks an unexpected interruption
   */
  public static TrackingEvent toUnexpectedEvent(Throwable throwable) {
    return unexpectedInterruptedEvent(throwable);
  }

  /**
   * @return always {@code false}
   */
  private static boolean neverRetry() {
    // Dispatches before answering, so every call has a side effect even though the result never
    // changes.
    EventDispatcher.dispatch(new IndexedCallback(11));
    return false;
  }

  /**
   * Convenience access if we should retry the error.
   *
   * @return always {@code false}
   */
  public static boolean retryNever() {
    return neverRetry();
  }

  /**
   * Retry mechanism.
   *
   * @param attempts
   *          number of retries
   * @param throwable
   *          the exception to handle
   * @return {@code false} for {@link InterruptedException}, {@code true} otherwise
   */
  private static boolean retryOnError(final Integer attempts, final Throwable throwable) {
    // An InterruptedException stops retrying and dispatches nothing; every other error is
    // dispatched and then retried.
    if (throwable instanceof InterruptedException) {
      return false;
    }
    EventDispatcher.dispatch(new ErrorCallback(throwable, 11));
    return true;
  }

  /**
   * Retry mechanism.
   *
   * @param attempts
   *          number of retries
   * @param throwable
   *          the exception to handle
   * @return {@code false} for {@link InterruptedException}, {@code true} otherwise
   */
  public static boolean shouldRetryAttempt(final Integer attempts, final Throwable throwable) {
    return retryOnError(attempts, throwable);
  }

  /**
   * Retry on every error.
   *
   * @param throwable the exception to handle
   * @return always {@code true}
   */
  private static boolean retryAtLeastOnce(final Throwable throwable) {
    // Unlike retryOnError, this retries InterruptedException too, and it dispatches each error
    // first.
    EventDispatcher.dispatch(new ErrorCallback(throwable, 12));
    return true;
  }

  /**
   * Retry mechanism that retries on every error.
   *
   * @param throwable the exception to handle
   * @return always {@code true}
   */
  public static boolean shouldRetry(final Throwable throwable) {
    return retryAtLeastOnce(throwable);
  }

  /**
   * Empty exception handler.
   *
   * @param throwable unclassified error
   */
  private static void empty(final Throwable throwable) {}

  /**
   * Empty exception handler.
   *
   * @param throwable unclassified error
   */
  public static void ignoreError(Throwable throwable) {
    // The error is dropped with no dispatch or logging.
    empty(throwable);
  }

  /**
   * @return scheduler of the current thread's looper, or the background scheduler
   *     if the thread has no looper
   */
  private static Scheduler currentLooperScheduler() {
    Thread.currentThread().getName();
    // myLooper() is null on threads that never prepared a looper, such as pool threads; they get
    // the background scheduler because there is no handler to post to.
    Looper looper = Looper.myLooper();
    if (looper == null) {
      return Schedulers.io();
    }
    // The main thread reuses the shared main-thread scheduler instead of wrapping a new Handler.
    if (looper == Looper.getMainLooper()) {
      return AndroidSchedulers.mainThread();
    }
    Scheduler mainThread = AndroidSchedulers.mainThread();
    // Other looper threads get a new Handler-backed scheduler on each call, so results come back
    // on the thread that built the stream.
    return new HandlerScheduler2(new Handler(looper));
  }

  /**
   * A completable that calls the supplier on each subscription and runs the source it returns.
   */
  public static Completable deferAction(final Supplier supplier) {
    return Completable.defer(supplier);
  }

  /**
   * A maybe that calls the supplier on each subscription and runs the source it returns.
   */
  public static <T> Maybe<T> deferOptional(final Supplier supplier) {
    return Maybe.defer(supplier);
  }

  /**
   * A single that calls the supplier on each subscription and runs the source it returns.
   */
  public static <T> Single<T> deferValue(final Supplier supplier) {
    return Single.defer(supplier);
  }

  /**
   * Convert to a completable stream.
   *
   * @param supplier supplier
   * @return a completable that runs in the background and is observed on the calling looper's thread
   */
  public static Completable toCompletable(final Supplier supplier) {
    // The observe scheduler is fixed when this method runs, not at subscription, so subscribing
    // from another thread still delivers on the caller's looper.
    return Completable.fromSupplier(supplier).subscribeOn(Schedulers.io()).observeOn(currentLooperScheduler());
  }

  /**
   * Convert to a {@link Single2} stream.
   *
   * @param supplier supplier
   * @return a single that runs in the background and is observed on the calling looper's thread
   */
  public static <T> Single<T> toSingle(final Supplier supplier) {
    return Single.fromSupplier(supplier).subscribeOn(Schedulers.io()).observeOn(currentLooperScheduler());
  }

  /**
   * Convert to a {@link Maybe2} stream.
   *
   * @param supplier supplier
   * @return a maybe that runs in the background and is observed on the calling looper's thread
   */
  public static <T> Maybe<T> toObservable(final Supplier supplier) {
    return Maybe.fromSupplier(supplier).subscribeOn(Schedulers.io()).observeOn(currentLooperScheduler());
  }

  /**
   * Convert to a {@link Observable2} stream.
   *
   * @param supplier supplier
   * @return a stream that runs in the background and is observed on the calling looper's thread
   */
  public static <T> Flowable<T> toFlowable(final Supplier supplier) {
    // The wrappers apply from inside out: next callback, error callback, two error handlers, then
    // the terminal handler. Reordering them changes which handler sees an error first.
    Flowable source = Flowable.fromSupplier(supplier);
    StreamCallback onNext = new StreamCallback(4);
    Consumer emptyConsumer = Functions.emptyConsumer();
    Action emptyAction = Functions.EMPTY_ACTION;
    CallbackObservable withNext = new CallbackObservable(source, onNext, emptyConsumer, emptyAction);
    StreamCallback onError = new StreamCallback(5);
    CallbackObservable withError = new CallbackObservable(withNext, emptyConsumer, onError, emptyAction);
    StreamCallback firstHandler = new StreamCallback(6);
    ErrorHandlingObservable firstHandled = new ErrorHandlingObservable(withError, firstHandler, 4);
    StreamCallback secondHandler = new StreamCallback(7);
    ErrorHandlingObservable secondHandled = new ErrorHandlingObservable(firstHandled, secondHandler, 3);
    StreamCallback terminalHandler = new StreamCallback(8);
    // Background subscription and caller-looper observation wrap the whole chain, so every
    // callback above runs on the background scheduler.
    return new TerminalHandlingObservable(secondHandled, terminalHandler, 1)
        .subscribeOn(Schedulers.io()).observeOn(currentLooperScheduler());
  }

  /**
   * Checks that value is not null.
   *
   * @param value value
   */
  @SuppressWarnings("ConstantConditions")
  private static void checkNonNull(Object value) {
    // Calling any method on a null reference throws NullPointerException; getClass() is used
    // because it has no other effect.
    value.getClass();
  }

  /**
   * Throws if the value is null.
   *
   * @param value value
   */
  public static void requireNonNull(Object value) {
    checkNonNull(value);
  }
}
