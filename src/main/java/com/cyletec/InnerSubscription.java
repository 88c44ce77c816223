/*
 * Per-subscriber handle for a ReplaySource, passed to the downstream ItemObserver so it can
 * cancel. It starts reading at the parent's current head node and tracks how many items it has
 * emitted. On dispose it removes itself from the parent's subscriber array with a copy-and-swap
 * loop, so other threads never see a partly changed array.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscription extends AtomicInteger implements io.reactivex.rxjava3.disposables.Disposable {
   public final ItemObserver downstream;
   public final ReplaySource parent;
   public long emitted;
   public CachingImageLoader upstream;
   public volatile boolean disposed;
   public int mode;

   public InnerSubscription(ItemObserver downstream, ReplaySource parent) {
      this.downstream = downstream;
      this.parent = parent;
      this.upstream = parent.head;
   }

   // Removes this subscription from the parent's subscriber array.
   @Override
   public final void dispose() {
      // The volatile flag makes a second dispose a no-op once the first has set it.
      if (!this.disposed) {
         this.disposed = true;
         AtomicReference subscribers = this.parent.subscribers;

         while(true) {
            InnerSubscription[] current = (InnerSubscription[])subscribers.get();
            int length = current.length;
            if (length == 0) {
               return;
            }

            int index = 0;
            while(true) {
               if (index >= length) {
                  index = -1;
                  break;
               }
               // Matches by identity, so only this exact instance is removed.
               if (current[index] == this) {
                  break;
               }
               index++;
            }

            // Not found means another thread already removed this subscription.
            if (index < 0) {
               return;
            }

            InnerSubscription[] updated;
            if (length == 1) {
               updated = ReplaySource.EMPTY;
            } else {
               // Example: with length 3 and index 1, element 0 is copied, then element 2 moves to
               // slot 1, giving a 2-element array.
               updated = new InnerSubscription[length - 1];
               System.arraycopy(current, 0, updated, 0, index);
               System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }

            do {
               // A failed swap means another thread replaced the array, so the outer loop rereads
               // it and searches again.
               if (subscribers.compareAndSet(current, updated)) {
                  return;
               }
            } while(subscribers.get() == current);
         }
      }
   }

   @Override
   public final boolean isDisposed() {
      return this.disposed;
   }
}
