/*
 * Static helpers for lock-free counters that stop at Long.MAX_VALUE, overflow-capped arithmetic,
 * bit-flag tests, scoped value lookups and small XmlPullParser checks. The counter methods read an
 * AtomicLong, compute the new value with saturatedAdd or plain subtraction, and retry
 * compareAndSet until no other thread changed the counter in between. The XML helpers route any
 * parser exception through rethrow, so checked exceptions pass out without being declared.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicLong;

import org.xmlpull.v1.XmlPullParser;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class MathAndXmlUtils {
   public static final boolean[] FLAGS = new boolean[3];

   /**
    * Returns the value before the addition: for a counter at 5 and amount 3 it stores 8 and
    * returns 5. A counter at MAX_VALUE is left untouched and MAX_VALUE is returned.
    */
   public static long getAndAddCapped(AtomicLong counter, long amount) {
      long current;
      do {
         current = counter.get();
         if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }
      } while(!counter.compareAndSet(current, saturatedAdd(current, amount)));

      return current;
   }

   /**
    * Works like getAndAddCapped, but MIN_VALUE is also a fixed point that is returned without
    * change.
    */
   public static long getAndAddCappedBoth(AtomicLong counter, long amount) {
      long current;
      do {
         current = counter.get();
         if (current == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
         }

         if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }
      } while(!counter.compareAndSet(current, saturatedAdd(current, amount)));

      return current;
   }

   public static long saturatedAdd(long first, long second) {
      long sum = first + second;
      // Any negative sum becomes MAX_VALUE; for MAX_VALUE - 1 plus 5 the wrapped sum is negative,
      // so MAX_VALUE is returned.
      return sum < 0L ? Long.MAX_VALUE : sum;
   }

   public static final boolean hasFlag(int value, int flag) {
      // True only when every bit of flag is set: value 6 with flag 4 gives true, with flag 9
      // false, and flag 0 is always true.
      return (value & flag) == flag;
   }

   public static final Object findInScopeOrDefault(Tracker tracker, LocalKey key) {
      // Looks in this tracker, then in its parent scope only, then falls back to the key's
      // default; a stored null counts as absent, and parentScope must be non-null.
      Object value = tracker.providedValues.entries.get(key);
      if (value == null) {
         Object parentValue = tracker.parentScope.providedValues.entries.get(key);
         return parentValue == null ? key.defaultValue : parentValue;
      }

      return value;
   }

   public static final Object findOrDefault(Cache2 cache, LocalKey key) {
      Object value = cache.providedValues.entries.get(key);
      return value == null ? key.defaultValue : value;
   }

   public static long saturatedMultiply(long first, long second) {
      long product = first * second;
      // If neither operand has a bit at or above bit 31, the product fits and the division check
      // is skipped; otherwise division detects a wrap, e.g. 2^32 times 2^32 wraps to 0, and 0 /
      // 2^32 is not 2^32, giving MAX_VALUE.
      if ((first | second) >>> 31 != 0L && product / first != second) {
         return Long.MAX_VALUE;
      }

      return product;
   }

   /**
    * Unlike the add helpers, this returns the updated value. Going below zero, e.g. 3 minus 5,
    * reports an IllegalStateException to RxJavaPlugins.onError and stores 0.
    */
   public static long getAndSubtractClamped(AtomicLong counter, long amount) {
      long current;
      long updated;
      do {
         current = counter.get();
         if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         updated = current - amount;
         if (updated < 0L) {
            RxJavaPlugins.onError(new IllegalStateException(ParcelListReader.concatLong(updated, "More produced than requested: ")));
            updated = 0L;
         }
      } while(!counter.compareAndSet(current, updated));

      return updated;
   }

   public static boolean isEndTag(XmlPullParser parser, String name) {
      try {
         // Event type 3 is XmlPullParser.END_TAG and 2 is START_TAG, and the name must match
         // exactly.
         return parser.getEventType() == 3 && parser.getName().equals(name);
      } catch (Throwable thrown) {
         // rethrow always throws; the throw here only tells the compiler that the branch ends.
         throw rethrow(thrown);
      }
   }

   public static boolean isStartTag(XmlPullParser parser, String name) {
      try {
         return parser.getEventType() == 2 && parser.getName().equals(name);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static String findAttributeValue(XmlPullParser parser, String name) {
      int count = parser.getAttributeCount();

      // Returns the value of the first attribute whose name matches exactly, or null when none
      // does.
      for(int index = 0; index < count; ++index) {
         if (parser.getAttributeName(index).equals(name)) {
            return parser.getAttributeValue(index);
         }
      }

      return null;
   }

   // rethrows checked parser exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
