package com.cyletec;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import org.reactivestreams.Subscriber;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static precondition helpers. Argument checks go to Log2 or Logger2 throwIllegalArgument, and
 * state checks go to their throwIllegalState. Null checks go to ErrorReporter2.throwNullPointer.
 * Index checks throw IndexOutOfBoundsException with messages built by MessageFormatter.format.
 */
public abstract class CoroutineLauncher {
   public static void checkState(boolean condition) {
      if (!condition) {
         Log2.throwIllegalArgument();
      }
   }

   public static void checkState(String message, boolean condition) {
      if (!condition) {
         Logger2.throwIllegalArgument(message);
      }
   }

   /**
    * These overloads differ only in argument order and type. Formatting runs only when the
    * condition fails, so a passing check does no formatting.
    */
   public static void checkState(String template, int arg, boolean condition) {
      if (!condition) {
         Logger2.throwIllegalArgument(MessageFormatter.format(template, arg));
      }
   }

   public static void checkState(boolean condition, long arg, String template) {
      if (!condition) {
         Logger2.throwIllegalArgument(MessageFormatter.format(template, arg));
      }
   }

   public static void checkState(String template, boolean condition, Object arg) {
      if (!condition) {
         Logger2.throwIllegalArgument(MessageFormatter.format(template, arg));
      }
   }

   public static void checkStateStrict(boolean condition) {
      if (!condition) {
         Log2.throwIllegalState();
      }
   }

   public static void checkStateStrict(String message, boolean condition) {
      if (!condition) {
         Logger2.throwIllegalState(message);
      }
   }

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         ErrorReporter2.throwNullPointer(message);
      }
   }

   /**
    * An index is valid when 0 <= index < size. For index 5 and size 3, the template gets "index",
    * 5 and 3. For index -1, the negative-index message is used without looking at size.
    */
   public static void checkElementIndex(int index, int size) {
      if (index >= 0 && index < size) {
         return;
      }
      String message;
      if (index >= 0) {
         // A negative size is reported only for a non-negative index. Index 0 with size -1 passes
         // "negative size: -1" to Logger2.
         if (size < 0) {
            Logger2.throwIllegalArgument("negative size: " + size);
            // This return is required because message is still unassigned on this path, so the
            // throw below cannot be reached from here.
            return;
         }

         message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
      } else {
         message = MessageFormatter.format("%s (%s) must not be negative", "index", index);
      }

      throw new IndexOutOfBoundsException(message);
   }

   /**
    * This accepts 0 <= start <= end <= size. A negative end with a valid start is caught by end <
    * start.
    */
   public static void checkPositionIndexes(int start, int end, int size) {
      if (start < 0 || end < start || end > size) {
         String message;
         // When start is in range, the end is blamed. Start 2, end 1, size 5 gives the
         // end-before-start message. Start 2, end 7, size 5 goes to badPositionIndex for the end
         // index.
         if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
               message = MessageFormatter.format("end index (%s) must not be less than start index (%s)", end, start);
            } else {
               message = badPositionIndex(end, size, "end index");
            }

            throw new IndexOutOfBoundsException(message);
         } else {
            throw new IndexOutOfBoundsException(badPositionIndex(start, size, "start index"));
         }
      }
   }

   /**
    * This builds the message for an out-of-range position. A negative index is checked before
    * size. A negative size with a non-negative index returns null after the Logger2 call.
    */
   public static String badPositionIndex(int index, int size, String desc) {
      if (index < 0) {
         return MessageFormatter.format("%s (%s) must not be negative", desc, index);
      } else {
         if (size < 0) {
            Logger2.throwIllegalArgument("negative size: " + size);
            return null;
         } else {
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size);
         }
      }
   }

}
