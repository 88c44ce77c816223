/*
 * Runnable that hands a composite disposable, a context provider and a broadcast receiver to one
 * of three static helpers, chosen by kind.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ReceiverUnregisterTask implements Runnable2 {
   public final CompositeDisposable disposables;
   public final ContextProvider contextProvider;
   public final BroadcastReceiver receiver;
   /**
    * 0 calls ReceiverHelper, 1 calls NetworkStateSource, and any other value calls LocaleProvider.
    */
   public final int kind;

   public ReceiverUnregisterTask(CompositeDisposable disposables, ContextProvider contextProvider, BroadcastReceiver receiver, int kind) {
      super();
      this.kind = kind;
      this.disposables = disposables;
      this.contextProvider = contextProvider;
      this.receiver = receiver;
   }

   /**
    * Defaults kind to 1, so run releases the airplane-mode receiver.
    */
   public ReceiverUnregisterTask(CompositeDisposable disposables, ContextProvider contextProvider, BroadcastReceiver receiver) {
      this.kind = 1;
      this.contextProvider = contextProvider;
      this.receiver = receiver;
      this.disposables = disposables;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      BroadcastReceiver receiver = this.receiver;
      ContextProvider contextProvider = this.contextProvider;
      CompositeDisposable disposables = this.disposables;
      // Each branch forwards the same three fields unchanged to its helper.
      switch(kind) {
      case 0:
         ReceiverHelper.unregister(disposables, contextProvider, receiver);
         return;
      case 1:
         NetworkStateSource.releaseAirplaneModeReceiver(disposables, contextProvider, receiver);
         return;
      default:
         LocaleProvider.unregister(disposables, contextProvider, receiver);
      }
   }
}
