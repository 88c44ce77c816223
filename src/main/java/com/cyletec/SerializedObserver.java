/*
 * Wraps a PublishSubject so that signals arriving from several threads reach it one at a time. A
 * thread that finds no emission in progress claims the emitting flag and delivers directly. Other
 * threads store their signal in the queue as a NotificationLite value and return. After a direct
 * onSubscribe or onNext, drainLoop replays the queued entries through test. Subscribers attach
 * straight to the wrapped subject.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class SerializedObserver extends BaseSubject implements ItemPredicate {
   public final PublishSubject downstream;
   /**
    * Guarded by this object's lock; true while one thread owns delivery to the downstream subject.
    */
   public boolean emitting;
   /**
    * Created lazily when a signal arrives during an emission. drainLoop sets it back to null
    * before it replays each batch.
    */
   public DecodeJobFactory queue;
   /**
    * Volatile, so the checks made before synchronized can skip the lock once a terminal signal is
    * recorded; each check is repeated inside the lock.
    */
   public volatile boolean done;

   public SerializedObserver(PublishSubject downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void subscribeActual(Observer observer) {
      this.downstream.subscribe(observer);
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      // Stays true if the observer is already done, and then the new disposable is disposed
      // instead of being forwarded.
      boolean dispose = true;
      if (!this.done) {
         synchronized (this) {
            if (!this.done) {
               // Another thread is delivering, so the disposable is queued, and that thread's
               // drain loop forwards it later.
               if (this.emitting) {
                  DecodeJobFactory queue4 = this.queue;
                  if (queue4 == null) {
                     queue4 = new DecodeJobFactory((byte) 0, 3);
                     this.queue = queue4;
                  }
                  queue4.add(NotificationLite.disposable(disposable));
                  return;
               }
               this.emitting = true;
               dispose = false;
            }
         }
      }

      if (dispose) {
         disposable.dispose();
         return;
      }

      this.downstream.onSubscribe(disposable);
      this.drainLoop();
   }

   @Override
   public final void onNext(Object value) {
      if (this.done) {
         return;
      }
      synchronized (this) {
         if (this.done) {
            return;
         }
         if (this.emitting) {
            DecodeJobFactory queue2 = this.queue;
            if (queue2 == null) {
               queue2 = new DecodeJobFactory((byte) 0, 3);
               this.queue = queue2;
            }
            queue2.add(NotificationLite.next(value));
            return;
         }
         this.emitting = true;
      }

      this.downstream.onNext(value);
      this.drainLoop();
   }

   @Override
   public final void onError(Throwable e) {
      // After a terminal signal, a later error cannot go downstream, so it is handed to the global
      // RxJavaPlugins handler.
      if (this.done) {
         RxJavaPlugins.onError(e);
         return;
      }
      boolean reportToPlugins;
      synchronized (this) {
         boolean wasDone = this.done;
         reportToPlugins = true;
         if (!wasDone) {
            this.done = true;
            if (this.emitting) {
               DecodeJobFactory queue2 = this.queue;
               if (queue2 == null) {
                  queue2 = new DecodeJobFactory((byte) 0, 3);
                  this.queue = queue2;
               }

               Object v = NotificationLite.error(e);
               // The error takes the first slot of the queue.
               ((Object[]) queue2.head)[0] = v;
               return;
            }
            this.emitting = true;
            reportToPlugins = false;
         }
      }

      if (reportToPlugins) {
         RxJavaPlugins.onError(e);
      } else {
         this.downstream.onError(e);
      }
   }

   @Override
   public final void onComplete() {
      if (this.done) {
         return;
      }
      synchronized (this) {
         if (this.done) {
            return;
         }
         this.done = true;
         if (this.emitting) {
            DecodeJobFactory queue2 = this.queue;
            if (queue2 == null) {
               queue2 = new DecodeJobFactory((byte) 0, 3);
               this.queue = queue2;
            }
            queue2.add(NotificationLite.complete());
            return;
         }
         this.emitting = true;
      }

      this.downstream.onComplete();
   }

   @Override
   public final boolean test(Object o) {
      return NotificationLite.acceptFull(o, this.downstream);
   }

   /** Replays queued notifications until the queue is empty. */
   public final void drainLoop() {
      while (true) {
         DecodeJobFactory queue2;
         synchronized (this) {
            queue2 = this.queue;
            if (queue2 == null) {
               // emitting is released only when no queue is left, so a signal queued during a
               // replay is picked up by the next pass of the loop.
               this.emitting = false;
               return;
            }

            // Detaching the queue under the lock lets new signals start a fresh queue while this
            // batch is replayed outside the lock.
            this.queue = null;
         }

         queue2.forEachWhile(this);
      }
   }
}
