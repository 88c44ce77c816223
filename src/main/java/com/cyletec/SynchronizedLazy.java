/*
 * Lazy value that runs its initializer under a lock and caches the result, so reads after that
 * need no locking.
 */
package com.cyletec;

import kotlin.Lazy;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy, Serializable {
   /**
    * Holds UNINITIALIZED until initialized; volatile lets the unlocked first read see a fully
    * written value.
    */
   public volatile Object value;
   public Function0 initializer;
   public final Object lock;

   public SynchronizedLazy(Function0 initializer) {
      initializer.getClass();
      this.initializer = initializer;
      this.value = CacheFactory.UNINITIALIZED;
      // Locking on the instance means outside code that synchronizes on it shares this lock.
      this.lock = this;
   }

   public final boolean isInitialized() {
      return this.value != CacheFactory.UNINITIALIZED;
   }

   @Override
   public final Object getValue() {
      Object current = this.value;
      Object sentinel = CacheFactory.UNINITIALIZED;
      if (current != sentinel) {
         return current;
      } else {
         synchronized(this.lock) {
            current = this.value;
            // Checked again under the lock because another thread may have initialized it while
            // this one waited.
            if (current == sentinel) {
               Function0 initializer = this.initializer;
               initializer.getClass();
               current = initializer.invoke();
               this.value = current;
               // Dropped after success so the initializer and what it captures can be collected;
               // if invoke throws, the value stays uninitialized and the next call retries.
               this.initializer = null;
            }

            return current;
         }
      }
   }

   @Override
   public final String toString() {
      // Does not trigger initialization.
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
