/*
 * Observer that stores its upstream Disposable in itself as an AtomicReference and reports to a
 * parent by index. Kind 0, built with an ag6 parent, and kind 1, built with an ErrorListener,
 * differ only in how the parent is told. The first item, completion or error sets the reference to
 * DISPOSED and notifies the parent with the index; later signals are dropped, except errors, which
 * go to RxJavaPlugins.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SwitchingObserver extends AtomicReference implements Observer, Disposable {
   public final int kind;
   /**
    * Passed back to the parent so it can tell which of its observers fired.
    */
   public final long index;
   public final Object parent;

   public SwitchingObserver(ag6 parent, long index) {
      super();
      this.kind = 0;
      this.parent = parent;
      this.index = index;
   }

   public SwitchingObserver(long index, ErrorListener parent) {
      super();
      this.kind = 1;
      this.index = index;
      this.parent = parent;
   }

   @Override
   public final void dispose() {
      switch (this.kind) {
         case 0:
            // Both kinds dispose the same way.
            DisposableHelper.dispose(this);
            break;
         default:
            DisposableHelper.dispose(this);
      }
   }

   @Override
   public final boolean isDisposed() {
      boolean disposed;
      switch (this.kind) {
         case 0:
            // Compares directly with DISPOSED; kind 1 uses DisposableHelper.isDisposed for the
            // same check.
            if (this.get() == DisposableHelper.DISPOSED) {
               disposed = true;
            } else {
               disposed = false;
            }

            return disposed;
         default:
            return DisposableHelper.isDisposed((Disposable)this.get());
      }
   }

   @Override
   public final void onComplete() {
      switch (this.kind) {
         case 0:
            // The DISPOSED check stops a completion after an item or after dispose from being
            // reported a second time.
            if (this.get() != DisposableHelper.DISPOSED) {
               this.lazySet(DisposableHelper.DISPOSED);
               ((ag6)this.parent).a(this, this.index);
            }
            break;
         default:
            if (this.get() != DisposableHelper.DISPOSED) {
               this.lazySet(DisposableHelper.DISPOSED);
               ((ErrorListener)this.parent).onTriggered(this.index);
            }
      }
   }

   @Override
   public final void onError(Throwable t) {
      final int k = this.kind;
      final Object p = this.parent;

      switch (k) {
         case 0:
            if (this.get() != DisposableHelper.DISPOSED) {
               this.lazySet(DisposableHelper.DISPOSED);
               ag6 parent = (ag6)p;
               // Before the error is forwarded, the parent's f is disposed and this observer is
               // passed to e.c.
               DisposableHelper.dispose(parent.f);
               parent.e.c(this);
               parent.onError(t);
            } else {
               // An error after disposal goes to the global handler instead of being lost.
               RxJavaPlugins.onError(t);
            }
            break;
         default:
            if (this.get() != DisposableHelper.DISPOSED) {
               this.lazySet(DisposableHelper.DISPOSED);
               ((ErrorListener)this.parent).onFailure(this.index, t);
            } else {
               RxJavaPlugins.onError(t);
            }
      }
   }

   @Override
   public final void onNext(Object value) {
      final int k = this.kind;
      final Object p = this.parent;

      switch (k) {
         case 0:
            // The first item acts like completion: upstream is disposed and the parent notified,
            // so later items are ignored.
            Disposable d = (Disposable)this.get();
            if (d != DisposableHelper.DISPOSED) {
               this.lazySet(DisposableHelper.DISPOSED);
               d.dispose();
               ((ag6)p).a(this, this.index);
            }
            break;
         default:
            // Same as kind 0, except the upstream is disposed before the reference is marked.
            d = (Disposable)this.get();
            if (d != DisposableHelper.DISPOSED) {
               d.dispose();
               this.lazySet(DisposableHelper.DISPOSED);
               ((ErrorListener)p).onTriggered(this.index);
            }
      }
   }

   @Override
   public final void onSubscribe(Disposable d) {
      switch (this.kind) {
         case 0:
            // setOnce stores the upstream only if nothing is set yet; a second Disposable, or one
            // arriving after dispose, is disposed instead.
            DisposableHelper.setOnce(this, d);
            break;
         default:
            DisposableHelper.setOnce(this, d);
      }
   }
}
