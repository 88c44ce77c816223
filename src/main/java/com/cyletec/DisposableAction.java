/*
 * Holds a one-shot cleanup task in an atomic reference so that disposing runs it at most once and
 * afterwards reads as disposed; kind decides the cast and how errors surface.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableAction extends AtomicReference implements io.reactivex.rxjava3.disposables.Disposable {
   // 0 holds a Runnable2 action, any other value a plain Runnable.
   public final int kind;

   public DisposableAction(Object value, int kind) {
      super(value);
      this.kind = kind;
   }

   @Override
   public final void dispose() {
      if (this.get() != null) {
         // Only the caller that swaps out a non-null value runs the task, so concurrent dispose
         // calls cannot run it twice.
         Object resource = this.getAndSet((Object)null);
         if (resource != null) {
            switch (this.kind) {
               case 0:
                  try {
                     ((Runnable2)resource).run();
                  } catch (Throwable e) {
                     // Runtime exceptions and errors are rethrown as is, while checked ones come
                     // out wrapped unchecked.
                     throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(e);
                  }
                  break;
               default:
                  ((Runnable)resource).run();
            }
         }
      }
   }

   @Override
   public final boolean isDisposed() {
      return this.get() == null;
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0:
            return "ActionDisposable(disposed=" + this.isDisposed() + ", " + this.get() + ")";
         default:
            return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + this.get() + ")";
      }
   }
}
