/*
 * Maps each upstream item to an inner Maybe (mode 0) or Single (any other mode) and subscribes to
 * all inner sources at once. Buffered values reach downstream through a serialized drain loop. The
 * inherited AtomicInteger counts drain requests so that only one thread runs drain at a time.
 * active counts the upstream plus each inner source still running. Without delayErrors, the first
 * error disposes the inner sources and ends the stream. With delayErrors, termination waits until
 * active is zero and the queue is empty.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Extends AtomicInteger for the drain counter, and implements Disposable so the downstream can
 * cancel the whole chain.
 */
public final class SwitchMapSubscriber extends AtomicInteger implements Observer, Disposable {
   public final int mode;
   public final Observer downstream;
   public final ValueTransform mapper;
   public final boolean delayErrors;
   public final CompositeDisposable disposables;
   public final ErrorCollector errors;
   public final AtomicInteger active;
   /**
    * Holds the SpscLinkedArrayQueue read by drain; while it is null, drain treats the buffer as
    * empty.
    */
   public final AtomicReference queue;
   /**
    * Set only in onSubscribe. dispose and the failure path in onNext both call it, so onSubscribe
    * must come first.
    */
   public Disposable upstream;
   public volatile boolean disposed;

   public SwitchMapSubscriber(
         int mode, ValueTransform mapper, Observer downstream, boolean delayErrors) {
      super();
      this.mode = mode;
      // Both branches initialize identically; mode selects behavior only in the other methods.
      switch (mode) {
         case 1 -> {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            disposables = new CompositeDisposable();
            errors = new ErrorCollector();
            // Starts at 1 for the upstream. onNext adds one per inner source, and each onComplete
            // or onError subtracts one.
            active = new AtomicInteger(1);
            queue = new AtomicReference();
         }
         default -> {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            disposables = new CompositeDisposable();
            errors = new ErrorCollector();
            active = new AtomicInteger(1);
            queue = new AtomicReference();
         }
      }
   }

   public void drain() {
      switch (mode) {
         case 0 -> {
            Observer s = downstream;
            AtomicInteger wip = active;
            AtomicReference q = queue;
            // missed tracks the requests counted in this AtomicInteger. If two calls arrive during
            // a pass, the counter is 3, so addAndGet(-1) returns 2 and the loop runs again.
            // addAndGet(-2) then returns 0, and the loop exits.
            int missed = 1;
            while (true) {
               // After dispose, the queue is cleared and nothing more is sent, not even a terminal
               // signal.
               if (disposed) {
                  io.reactivex.rxjava3.operators.SpscLinkedArrayQueue sq = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) queue.get();
                  if (sq != null) {
                     sq.clear();
                  }
                  return;
               } else if (!delayErrors && (Throwable) errors.get() != null) {
                  io.reactivex.rxjava3.operators.SpscLinkedArrayQueue sq = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) queue.get();
                  if (sq != null) {
                     sq.clear();
                  }
                  errors.tryTerminateConsumer(s);
                  return;
               } else {
                  // d is read before polling. If d is true and the poll then finds nothing, no
                  // value can still be pending.
                  boolean d = wip.get() == 0;
                  io.reactivex.rxjava3.operators.SpscLinkedArrayQueue sq = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) q.get();
                  Object v = sq != null ? sq.poll() : null;
                  boolean empty = v == null;
                  // Ends only when every source has finished and nothing is buffered.
                  if (d && empty) {
                     errors.tryTerminateConsumer(s);
                     return;
                  }
                  // The queue is empty but sources are still running. Leave drain unless more
                  // requests arrived during this pass.
                  if (empty) {
                     missed = this.addAndGet(-missed);
                     if (missed != 0) {
                        continue;
                     }
                     return;
                  }
                  s.onNext(v);
               }
            }
         }
         default -> {
            Observer s = downstream;
            AtomicInteger wip = active;
            AtomicReference q = queue;
            int missed = 1;
            while (true) {
               if (disposed) {
                  io.reactivex.rxjava3.operators.SpscLinkedArrayQueue sq = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) queue.get();
                  if (sq != null) {
                     sq.clear();
                  }
                  return;
               } else if (!delayErrors && (Throwable) errors.get() != null) {
                  io.reactivex.rxjava3.operators.SpscLinkedArrayQueue sq = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) queue.get();
                  if (sq != null) {
                     sq.clear();
                  }
                  errors.tryTerminateConsumer(s);
                  return;
               } else {
                  boolean d = wip.get() == 0;
                  io.reactivex.rxjava3.operators.SpscLinkedArrayQueue sq = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) q.get();
                  Object v = sq != null ? sq.poll() : null;
                  boolean empty = v == null;
                  if (d && empty) {
                     errors.tryTerminateConsumer(downstream);
                     return;
                  }
                  if (empty) {
                     missed = this.addAndGet(-missed);
                     if (missed != 0) {
                        continue;
                     }
                     return;
                  }
                  s.onNext(v);
               }
            }
         }
      }
   }

   @Override
   public void dispose() {
      switch (mode) {
         case 0 -> {
            // disposed is set first so that a concurrent drain stops emitting and clears the
            // queue.
            disposed = true;
            upstream.dispose();
            disposables.dispose();
            errors.tryTerminateAndReport();
         }
         default -> {
            disposed = true;
            upstream.dispose();
            disposables.dispose();
            errors.tryTerminateAndReport();
         }
      }
   }

   @Override
   public boolean isDisposed() {
      return switch (mode) {
         case 0 -> disposed;
         default -> disposed;
      };
   }

   @Override
   public void onComplete() {
      switch (mode) {
         case 0 -> {
            // Only the caller that moves the counter from 0 runs drain. Others just leave a count
            // that the running drain will pick up.
            active.decrementAndGet();
            if (getAndIncrement() == 0) {
               drain();
            }
         }
         default -> {
            active.decrementAndGet();
            if (getAndIncrement() == 0) {
               drain();
            }
         }
      }
   }

   @Override
   public void onError(final Throwable t) {
      switch (mode) {
         case 0 -> {
            active.decrementAndGet();
            // An error the collector does not accept goes to RxJavaPlugins.onError instead of
            // downstream.
            if (!errors.tryAddThrowable(t)) {
               io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
               return;
            }
            // Fail-fast mode cancels all inner sources right away; drain then delivers the error.
            if (!delayErrors) {
               disposables.dispose();
            }
            if (getAndIncrement() == 0) {
               drain();
            }
         }
         default -> {
            active.decrementAndGet();
            if (!errors.tryAddThrowable(t)) {
               io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
               return;
            }
            if (!delayErrors) {
               disposables.dispose();
            }
            if (getAndIncrement() == 0) {
               drain();
            }
         }
      }
   }

   @Override
   public void onNext(final Object t) {
      switch (mode) {
         case 0 -> {
            Flow3 ms;
            try {
               // If the mapper throws, the upstream is disposed and the error goes through
               // onError, which also takes the upstream's count off active.
               Object apply = mapper.apply(t);
               Objects.requireNonNull(apply, "The mapper returned a null MaybeSource");
               ms = (Flow3) apply;
            } catch (Throwable ex) {
               RxJavaPlugins.throwIfFatal(ex);
               upstream.dispose();
               this.onError(ex);
               return;
            }
            // active is raised before subscribing, so drain cannot see zero while this inner
            // source is pending.
            active.getAndIncrement();
            DisposableSubscriber inner = new DisposableSubscriber(this, 3);
            // Subscription is skipped after dispose, or when the composite rejects the inner
            // subscriber, as it does once it is disposed.
            if (!disposed && disposables.add(inner)) {
               Maybe mse2 = (Maybe) ms;
               mse2.subscribe(inner);
            }

         }
         default -> {
            Marker10 ms;
            try {
               Object apply = mapper.apply(t);
               Objects.requireNonNull(apply, "The mapper returned a null SingleSource");
               ms = (Marker10) apply;
            } catch (Throwable ex) {
               RxJavaPlugins.throwIfFatal(ex);
               upstream.dispose();
               this.onError(ex);
               return;
            }
            active.getAndIncrement();
            MultiModeDisposableLibrary inner = new MultiModeDisposableLibrary(this, 3);
            if (!disposed && disposables.add(inner)) {
               Single se2 = (Single) ms;
               se2.subscribe(inner);
            }
         }
      }
   }

   @Override
   public void onSubscribe(final Disposable d) {
      switch (mode) {
         case 0 -> {
            // validate rejects a second subscription, so only the first Disposable is kept before
            // the downstream receives this subscriber as its handle.
            if (DisposableHelper.validate(upstream, d)) {
               upstream = d;
               downstream.onSubscribe(this);
            }
         }
         default -> {
            if (DisposableHelper.validate(upstream, d)) {
               upstream = d;
               downstream.onSubscribe(this);
            }
         }
      }
   }
}
