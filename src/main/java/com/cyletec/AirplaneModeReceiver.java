/*
 * Turns airplane-mode broadcasts into Boolean values on an RxJava emitter. NetworkStateSource
 * registers it together with that emitter and a CompositeDisposable that it disposes on
 * unregistration.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class AirplaneModeReceiver extends BroadcastReceiver {
   final NetworkStateSource outer;
   final CompositeDisposable disposables;
   final Emitter emitter;

   public AirplaneModeReceiver(NetworkStateSource outer, CompositeDisposable disposables, Emitter emitter) {
      super();
      this.outer = outer;
      this.disposables = disposables;
      this.emitter = emitter;
   }

   /**
    * A static entry to the private emit method for callers outside this class. It passes the flag
    * to emitter.onNext as a boxed Boolean.
    */
   public static void publishAirplaneMode(Emitter emitter, boolean enabled) {
      emitAirplaneMode(emitter, enabled);
   }

   private static void emitAirplaneMode(Emitter emitter, boolean enabled) {
      emitter.onNext(enabled);
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Null intents and other actions are ignored. The flag is the "state" extra, which reads as
      // false when absent.
      if (intent != null && "android.intent.action.AIRPLANE_MODE".equals(intent.getAction())) {
         boolean enabled = intent.getBooleanExtra("state", false);
         CompositeDisposable disposables = this.disposables;
         Emitter emitter = this.emitter;
         // The emit is wrapped in a Completable tied to the same CompositeDisposable that
         // unregisterAirplaneModeReceiver disposes.
         Disposables.addTo(Completable.fromAction(new AirplaneModeEmitAction(emitter, enabled, 0)), disposables);
      }
   }
}
