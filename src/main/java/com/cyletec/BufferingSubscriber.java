/*
 * Receives one source's signals and forwards them to a shared ItemCoordinator. onSubscribe stores
 * the upstream Disposable in the coordinator's resources at this subscriber's index. onNext
 * enqueues the item into this subscriber's own queue, and onComplete or onError record
 * termination. Every signal except onSubscribe then calls drain on the coordinator.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Inner subscriber that queues the items of one source and asks its coordinator to drain.
 */
public final class BufferingSubscriber implements mo6 {
   /**
    * Volatile, so a drain running on another thread sees termination as soon as it is recorded.
    */
   public volatile boolean done;
   public Throwable error;
   /**
    * Set to 1 by the constructor taking the extra byte, which exists only to pick that overload,
    * and to 0 otherwise; each callback does the same work for both values.
    */
   public final int variant;
   /**
    * Holds the ItemCoordinator passed in, so that type must be an AtomicInteger subclass for the
    * assignment to compile; each callback casts it back.
    */
   public final AtomicInteger parent;
   public final int index;
   public final ItemQueue queue;

   public BufferingSubscriber(ItemCoordinator parent, int index, int capacity, byte marker) {
      this.variant = 1;
      this.parent = parent;
      this.index = index;
      this.queue = new ItemQueue(capacity);
   }

   public BufferingSubscriber(ItemCoordinator parent, int index, int capacity) {
      this.variant = 0;
      this.parent = parent;
      this.index = index;
      this.queue = new ItemQueue(capacity);
   }

   @Override
   public final void onComplete() {
      switch (this.variant) {
         case 0:
            this.done = true;
            ((ItemCoordinator) this.parent).drain();
            return;
         default:
            this.done = true;
            ((ItemCoordinator) this.parent).drain();
            return;
      }
   }

   @Override
   public final void onError(Throwable throwable) {
      switch (this.variant) {
         case 0:
            // The error is written before the volatile done flag, so any thread that reads done as
            // true also sees the error.
            this.error = throwable;
            this.done = true;
            ((ItemCoordinator) this.parent).drain();
            return;
         default:
            this.error = throwable;
            this.done = true;
            ((ItemCoordinator) this.parent).drain();
            return;
      }
   }

   @Override
   public final void onNext(Object element) {
      int variant = this.variant;
      AtomicInteger parent = this.parent;
      ItemQueue queue = this.queue;
      switch (variant) {
         case 0:
            // The item is queued before drain is called, so the drain triggered by this call can
            // already find it.
            queue.offer(element);
            ((ItemCoordinator) parent).drain();
            return;
         default:
            queue.offer(element);
            ((ItemCoordinator) parent).drain();
            return;
      }
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      int variant = this.variant;
      int index = this.index;
      AtomicInteger parent = this.parent;
      switch (variant) {
         case 0:
            ((ItemCoordinator) parent).resources.setResource(index, disposable);
            return;
         default:
            ((ItemCoordinator) parent).resources.setResource(index, disposable);
            return;
      }
   }
}
