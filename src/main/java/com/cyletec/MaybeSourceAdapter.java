/*
 * Maybe whose subscription behaviour is chosen by kind; for kind 1 the source is a
 * SubscriberAdapter fed a MultiModeDisposable that wraps the observer.
 */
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

public final class MaybeSourceAdapter extends Maybe {
   public final int kind;
   public final Object source;

   public MaybeSourceAdapter(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final void subscribeActual(MaybeObserver observer) {
      switch(this.kind) {
      case 1:
         MultiModeDisposable emitter = new MultiModeDisposable(observer);
         // The observer gets its disposable before the source starts, so signals from the source
         // arrive only after onSubscribe.
         observer.onSubscribe(emitter);

         try {
            ((SubscriberAdapter)this.source).subscribe(emitter);
         } catch (Throwable ex) {
            // throwIfFatal rethrows fatal errors such as VirtualMachineError; other failures from
            // subscribe reach the observer through the emitter's onError.
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(ex);
            emitter.onError(ex);
         }
         break;
      }

   }
}
