/*
 * Observes one inner Maybe for a LatestValueCoordinator, which keeps the active inner observer in
 * its inner reference. On success it stores the value in a volatile field and asks the parent to
 * drain. On completion or error it first clears the parent's inner slot, but only while the slot
 * still points at this observer, so a replaced observer cannot clear its successor.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleValueObserver extends AtomicReference implements MaybeObserver {
   public final LatestValueCoordinator parent;
   public volatile Object value;

   public SingleValueObserver(LatestValueCoordinator parent) {
      this.parent = parent;
   }

   @Override
   public final void onComplete() {
      LatestValueCoordinator p = this.parent;
      AtomicReference inner = p.inner;

      do {
         if(inner.compareAndSet(this, null)) {
            p.drain();
            return;
         }
      } while(inner.get() == this);
   }

   @Override
   public final void onError(Throwable ex) {
      LatestValueCoordinator p = this.parent;
      AtomicReference inner = p.inner;

      do {
         if(inner.compareAndSet(this, null)) {
            // An error is recorded only if tryAdd accepts it; unless errors are delayed, the
            // upstream and the inner source are then disposed so the whole stream stops.
            if(p.errors.tryAdd(ex)) {
               if(!p.delayErrors) {
                  p.upstream.dispose();
                  p.disposeInner();
               }

               p.drain();
            }
            return;
         }
      } while(inner.get() == this);

      // An error from an observer that was already replaced goes to the global RxJavaPlugins
      // handler instead of being dropped.
      RxJavaPlugins.onError(ex);
   }

   @Override
   public final void onSubscribe(Disposable d) {
      DisposableHelper.setOnce(this, d);
   }

   @Override
   public final void onSuccess(Object value) {
      this.value = value;
      this.parent.drain();
   }
}
