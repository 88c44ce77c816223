package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The library half of MaybeSourceAdapter (its kinds 0 amb over an array of sources, 2 deferred
 * supplier, 3 error, 4 from a completable and the default from a single), moved out of it as it
 * stands; the app builds only kind 1, so this file stays out of the build.
 */
final class MaybeSourceAdapterLibrary extends Maybe {
   public final int kind;
   public final Object source;

   MaybeSourceAdapterLibrary(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final void subscribeActual(MaybeObserver observer) {
      switch(this.kind) {
      case 0:
         // subscribes to every source, sharing one disposable set and one "already signalled" flag
         MaybeSource[] sources = (MaybeSource[])this.source;
         int count = sources.length;
         CompositeDisposable set = new CompositeDisposable();
         observer.onSubscribe(set);
         AtomicBoolean signalled = new AtomicBoolean();
         int index = 0;

         while(index < count) {
            MaybeSource next = sources[index];
            // Stops subscribing the remaining sources once the shared set reports disposed.
            if (set.isDisposed()) {
               return;
            }

            if (next == null) {
               set.dispose();
               NullPointerException nullError = new NullPointerException("One of the MaybeSources is null");
               // Only the first terminal signal reaches the observer. Later errors go to the
               // global reporter instead.
               if (signalled.compareAndSet(false, true)) {
                  observer.onError(nullError);
               } else {
                  RxJavaPlugins.onError(nullError);
               }
               break;
            }

            izc inner = new izc(observer, set, signalled);
            ((Maybe)next).subscribe(inner);
            ++index;
         }

         // With no sources the result completes right after onSubscribe.
         if (count == 0) {
            observer.onComplete();
         }
         break;
      case 2:
         MaybeSource maybe;
         try {
            Object supplied = ((Supplier)this.source).get();
            // A null supplied source reaches the observer as an error, not as a later
            // NullPointerException.
            Objects.requireNonNull(supplied, "The maybeSupplier returned a null MaybeSource");
            maybe = (MaybeSource)supplied;
         } catch (Throwable ex) {
            cpf.d(ex);
            yq2.error(ex, observer);
            break;
         }

         ((Maybe)maybe).subscribe(observer);
         break;
      case 3:
         observer.onSubscribe(yq2.INSTANCE);
         // For kind 3, source itself is the Throwable to emit.
         observer.onError((Throwable)this.source);
         break;
      case 4:
         Completable completable = (Completable)this.source;
         // Wrapper mode 0 is used for completables and mode 1 for singles.
         ObserverWrapper3 completableWrapper = new ObserverWrapper3(observer, 0);
         ((Completable)completable).subscribe(completableWrapper);
         break;
      default:
         Single single = (Single)this.source;
         ObserverWrapper3 singleWrapper = new ObserverWrapper3(observer, 1);
         ((Single)single).subscribe(singleWrapper);
      }
   }
}
