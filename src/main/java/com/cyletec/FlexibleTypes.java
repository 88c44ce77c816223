/*
 * Groups unrelated static helpers: infinity-filled animation vectors of one to four dimensions, a
 * fallback for reporting coroutine exceptions, a suspending wait on a lifecycle state, and a set
 * of log entry points. Every log method takes the shared LOCK and hands its message, plus an error
 * where given, to logInternal. logInternal takes LOCK again and builds the detail text for that
 * error. Exception reporting goes first to each platform exception handler and then to the current
 * thread's uncaught-exception handler.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;
import java.util.Collection;
import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector3D;
import androidx.compose.animation.core.AnimationVector4D;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlexibleTypes {
   /**
    * Constants with every component at positive infinity; the negative ones below mirror them.
    */
   public static final AnimationVector1D POSITIVE_INFINITY_1D = new AnimationVector1D(Float.POSITIVE_INFINITY);
   public static final AnimationVector2D POSITIVE_INFINITY_2D = new AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   public static final AnimationVector3D POSITIVE_INFINITY_3D = new AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   public static final AnimationVector4D POSITIVE_INFINITY_4D = new AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   public static final AnimationVector1D NEGATIVE_INFINITY_1D = new AnimationVector1D(Float.NEGATIVE_INFINITY);
   public static final AnimationVector2D NEGATIVE_INFINITY_2D = new AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
   public static final AnimationVector3D NEGATIVE_INFINITY_3D = new AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
   public static final AnimationVector4D NEGATIVE_INFINITY_4D = new AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
   /**
    * Monitor shared by all logging methods; Java monitors are reentrant, so logInternal can lock
    * it again while a caller already holds it.
    */
   public static final Object LOCK = new Object();

   public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
      // Each platform handler is tried in turn, and a handler that throws does not stop the ones
      // after it.
      for (CoroutineExceptionHandler handler : (Collection<CoroutineExceptionHandler>) CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()) {
         try {
            handler.handleException(context, exception);
         } catch (Throwable handlerError) {
            Throwable reported;
            // A handler that rethrows the very exception it received is reported as is; any other
            // failure is wrapped, with the original added as suppressed so it is not lost.
            if (exception == handlerError) {
               reported = exception;
            } else {
               reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
               ExceptionsKt.addSuppressed(reported, exception);
            }

            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
         }
      }

      // Attaching the coroutine context as a suppressed diagnostic can itself fail; that failure
      // is swallowed so the original exception still reaches the thread handler.
      try {
         ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
      } catch (Throwable ignored) {
      }

      // The exception reaches the current thread's handler after all platform handlers, even when
      // every one of them succeeded.
      Thread thread = Thread.currentThread();
      thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
   }

   // suspends until the lifecycle reaches the given state, adding the observer on the dispatcher when needed
   public static final Object suspendUntilCallback(d85 lifecycle, LifecycleState state, boolean dispatchNeeded, Dispatcher dispatcher, Function0 block, Continuation continuation) {
      // The continuation is intercepted so resumption goes through the caller's interceptor, and
      // initCancellability must be called before getResult.
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
      cancellable.initCancellability();
      LifecycleStateObserver observer = new LifecycleStateObserver(state, lifecycle, cancellable, block);
      // When dispatchNeeded is true, registering the observer is posted to the dispatcher as a
      // LifecycleTask instead of running on the current thread.
      if (dispatchNeeded) {
         LifecycleTask addTask = new LifecycleTask(lifecycle, observer, 0);
         dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, addTask);
      } else {
         lifecycle.a(observer);
      }

      // The cancel handler receives the same dispatcher, lifecycle and observer used for
      // registration.
      cancellable.invokeOnCancellation(new LifecycleCancelHandler(dispatcher, lifecycle, observer, 2));
      // getResult yields COROUTINE_SUSPENDED while the continuation has not been resumed, which
      // tells the calling suspend code to suspend; otherwise it returns the resumed value or
      // throws the resumed exception.
      Object result = cancellable.getResult();
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   /**
    * The verbose, debug, info and warn variants pass no error, so logInternal gets null and builds
    * no details.
    */
   public static void logVerbose(String message) {
      synchronized(LOCK) {
         logInternal(message, null);
      }
   }

   public static void logDebug(String message) {
      synchronized(LOCK) {
         logInternal(message, null);
      }
   }

   public static void logInfo(String message) {
      synchronized(LOCK) {
         logInternal(message, null);
      }
   }

   /**
    * This method and logThrowable are the entry points that forward an error, which logInternal
    * turns into detail text.
    */
   public static void logError(String message, Throwable error) {
      synchronized(LOCK) {
         logInternal(message, error);
      }
   }

   public static void logWarn(String message) {
      synchronized(LOCK) {
         logInternal(message, null);
      }
   }

   public static void logThrowable(String message, Throwable error) {
      synchronized(LOCK) {
         logInternal(message, error);
      }
   }

   // formats the message and its cause; the formatted text is not written anywhere
   public static void logInternal(String message, Throwable error) {
      String details;
      if (error != null) {
         synchronized(LOCK) {
            Throwable cause = error;
            // Walks the cause chain from the error downward; an UnknownHostException anywhere in
            // it replaces the whole stack trace with a short no-network note, and only a chain
            // that ends without one uses the full trace.
            while(true) {
               if (cause == null) {
                  // The trace is taken from the top-level error, not from the last cause;
                  // surrounding whitespace is trimmed and tabs become four spaces.
                  details = Log.getStackTraceString(error).trim().replace("\t", "    ");
                  break;
               }

               if (cause instanceof UnknownHostException) {
                  details = "UnknownHostException (no network)";
                  break;
               }

               cause = cause.getCause();
            }
         }
      } else {
         details = null;
      }

      // Null details (no error) or empty text skip this block. Each newline gains two spaces of
      // indent; for message "abc" and indented details of 10 characters, capacity is 10 + 3 + 3 =
      // 16 and the builder is sized 17. message must be non-null here.
      if (!TextUtils.isEmpty(details)) {
         String indented = details.replace("\n", "\n  ");
         int length = message.length();
         int capacity = String.valueOf(indented).length() + (length + 3);
         new StringBuilder(capacity + 1);
      }
   }
}
