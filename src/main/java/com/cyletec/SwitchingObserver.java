package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingObserver extends AtomicReference implements Observer3, Disposable3 {
   public final int kind;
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
            eb2.dispose(this);
            break;
         default:
            eb2.dispose(this);
      }
   }

   @Override
   public final boolean isDisposed() {
      boolean disposed;
      switch (this.kind) {
         case 0:
            if (this.get() == eb2.DISPOSED) {
               disposed = true;
            } else {
               disposed = false;
            }

            return disposed;
         default:
            return eb2.isDisposed((Disposable3)this.get());
      }
   }

   @Override
   public final void onComplete() {
      switch (this.kind) {
         case 0:
            if (this.get() != eb2.DISPOSED) {
               this.lazySet(eb2.DISPOSED);
               ((ag6)this.parent).a(this, this.index);
            }
            break;
         default:
            if (this.get() != eb2.DISPOSED) {
               this.lazySet(eb2.DISPOSED);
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
            if (this.get() != eb2.DISPOSED) {
               this.lazySet(eb2.DISPOSED);
               ag6 parent = (ag6)p;
               eb2.dispose(parent.f);
               parent.e.c(this);
               parent.onError(t);
            } else {
               ErrorReporter4.report(t);
            }
            break;
         default:
            if (this.get() != eb2.DISPOSED) {
               this.lazySet(eb2.DISPOSED);
               ((ErrorListener)this.parent).onFailure(this.index, t);
            } else {
               ErrorReporter4.report(t);
            }
      }
   }

   @Override
   public final void onNext(Object value) {
      final int k = this.kind;
      final Object p = this.parent;

      switch (k) {
         case 0:
            Disposable3 d = (Disposable3)this.get();
            if (d != eb2.DISPOSED) {
               this.lazySet(eb2.DISPOSED);
               d.dispose();
               ((ag6)p).a(this, this.index);
            }
            break;
         default:
            d = (Disposable3)this.get();
            if (d != eb2.DISPOSED) {
               d.dispose();
               this.lazySet(eb2.DISPOSED);
               ((ErrorListener)p).onTriggered(this.index);
            }
      }
   }

   @Override
   public final void onSubscribe(Disposable3 d) {
      switch (this.kind) {
         case 0:
            eb2.setOnce(this, d);
            break;
         default:
            eb2.setOnce(this, d);
      }
   }
}
