/*
 * Handles locale-change broadcasts by fetching the current locale list on the io scheduler and
 * delivering it to the emitter, with failures routed to a separate consumer. goAsync keeps the
 * broadcast pending while the lookup runs, and a finish action built from the pending result is
 * attached to the Single. Each subscription joins the composite shared with LocaleProvider, so
 * disposing that composite cancels lookups still in flight.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

class LocaleReceiver extends BroadcastReceiver {

   final CompositeDisposable disposables;
   final Emitter emitter;
   final LocaleProvider outer;

   public LocaleReceiver(final LocaleProvider outer, final CompositeDisposable disposables, final Emitter emitter) {
      this.outer = outer;
      this.disposables = disposables;
      this.emitter = emitter;
   }

   private static void finish(PendingResult res) {
      if (res == null) {
         return;
      }
      // Android holds the broadcast open until finish is called, and a PendingResult must be
      // finished only once.
      res.finish();
   }

   public static void finishResult(final PendingResult result) {
      finish(result);
   }

   @Override
   public void onReceive(final Context context, final Intent intent) {
      if ("android.intent.action.LOCALE_CHANGED".equals(intent.getAction())) {
         // goAsync lets onReceive return while the lookup continues. If the result is never
         // finished, the broadcast stays pending until the system times it out.
         final PendingResult result = this.goAsync();
         CompositeDisposable disposable = this.disposables;
         Single locales = LocaleProvider.getLocaleObservable(this.outer);
         PendingResultRunner finishAction = new PendingResultRunner(result, 4);
         // subscribeOn moves the lookup off the main thread, where onReceive runs.
         Single scheduled = new SingleWithFinally(locales, finishAction, 0).subscribeOn(Schedulers.io());
         RxConsumerB onSuccess = new RxConsumerB(this.emitter, 0);
         SwitchConsumer onError = new SwitchConsumer(this.emitter, 3);
         ConsumerPair observer = new ConsumerPair(2, onSuccess, onError);
         scheduled.subscribe(observer);
         // Registering the observer here lets the provider's unregister path cancel this lookup.
         disposable.add(observer);
      } else {
         intent.getAction();
      }
   }
}
