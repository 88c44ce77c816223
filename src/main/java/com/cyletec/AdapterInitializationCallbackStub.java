/*
 * Receives binder transactions that report whether one adapter finished initializing, and records
 * the outcome. dispatchTransaction sends code 2 to reportSuccess and code 3 to reportFailure. Both
 * report methods hold the shared lock while they do their work. They compute the elapsed time
 * since startTimeMillis and record it on the AdInitializer. They then mark the adapter on its
 * initializer and settings, send the built status through its signal provider, and complete
 * resultCallback with true or false.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.SystemClock;

import java.util.Objects;

public final class AdapterInitializationCallbackStub extends BinderStub implements RemoteServiceInterface {
   public final String adapterClassName;
   public final long startTimeMillis;
   public final AdapterStatusBuilder statusHolder;
   public final SettableResultFuture resultCallback;
   public final AdInitializer initializer;
   /**
    * Lock supplied by the caller; both report methods hold it, so status updates and future
    * completion from stubs sharing this lock never interleave.
    */
   public final Object lock;

   public AdapterInitializationCallbackStub(long startTimeMillis, SettableResultFuture resultCallback, AdInitializer initializer, AdapterStatusBuilder statusHolder, Object lock, String adapterClassName) {
      // Interface descriptor handed to the binder base class, naming the interface whose
      // transactions this stub handles.
      super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
      this.lock = lock;
      this.adapterClassName = adapterClassName;
      this.startTimeMillis = startTimeMillis;
      this.statusHolder = statusHolder;
      this.resultCallback = resultCallback;
      Objects.requireNonNull(initializer);
      this.initializer = initializer;
   }

   public final void reportFailure(String message) {
      synchronized(this.lock) {
         AdInitializer adInitializer = this.initializer;
         String adapterName = this.adapterClassName;
         AppContext3.INSTANCE.clock.getClass();
         // Milliseconds since startTimeMillis, narrowed to int; e.g. a start of 1000 and a current
         // reading of 3500 give 2500.
         int elapsed = (int)(SystemClock.elapsedRealtime() - this.startTimeMillis);
         adInitializer.recordStatus(adapterName, elapsed, message, false);
         // Both the initializer and the settings record the failure with the same "error" marker.
         adInitializer.initializer.markFailed(adapterName, "error");
         adInitializer.settings.markFailed(adapterName, "error");
         CuiPingSender pingSender = adInitializer.signalProvider;
         AdapterStatusBuilder status = this.statusHolder;
         // statusHolder is mutated in place before build, so the description and the ready flag
         // set here end up in the status that is sent.
         status.setDescription(message);
         status.setReady(false);
         pingSender.send(status.build());
         this.resultCallback.set(false);
      }
   }

   public final void reportSuccess() {
      synchronized(this.lock) {
         AdInitializer adInitializer = this.initializer;
         String adapterName = this.adapterClassName;
         AppContext3.INSTANCE.clock.getClass();
         int elapsed = (int)(SystemClock.elapsedRealtime() - this.startTimeMillis);
         // Success records an empty description.
         adInitializer.recordStatus(adapterName, elapsed, "", true);
         adInitializer.initializer.markInitialized(adapterName);
         adInitializer.settings.markInitialized(adapterName);
         CuiPingSender pingSender = adInitializer.signalProvider;
         AdapterStatusBuilder status = this.statusHolder;
         // Only readiness is set here, so any description already on statusHolder is left as it
         // was.
         status.setReady(true);
         pingSender.send(status.build());
         SettableResultFuture callback = this.resultCallback;
         callback.set(true);
      }
   }

   // code 2 reports success, code 3 reports a failure with a message read from the parcel
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      // Codes other than 2 and 3 return false without touching the reply.
      if (code != 2) {
         if (code != 3) {
            return false;
         }

         String message = data.readString();
         ParcelChecks.verifyConsumed(data);
         this.reportFailure(message);
      } else {
         this.reportSuccess();
      }

      // Both handled codes write the no-exception marker before returning true.
      reply.writeNoException();
      return true;
   }
}
