/*
 * Adapts one LocationTracker to several callback interfaces, so a single object can serve as
 * consumer, predicate, transform, subscriber and duration setter for its streams. Each interface
 * method casts its argument and forwards it to a static helper or instance method of the owner,
 * and the result comes straight from that call. Only apply varies, using the mode fixed at
 * construction.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.location.Location;

import java.time.Duration;

public final class DelegatingCallback implements ValueTransform, Function2, com.cyletec.CallbackConsumer, Predicate, com.cyletec.Callback2 {

   // Selects the owner method that apply delegates to.
   public final int mode;
   public final LocationTracker owner;

   public DelegatingCallback(final LocationTracker owner, final int delegateMode) {
      this.mode = delegateMode;
      this.owner = owner;
   }

   @Override
   public void setDuration(final Duration duration) {
      this.owner.setDuration(duration);
   }

   @Override
   public void accept(final Object object) {
      // The cast throws ClassCastException if anything other than a Location is delivered.
      LocationTracker.updateLocation(this.owner, (Location)object);
   }

   @Override
   public boolean test(final Object object) {
      return LocationTracker.isValid(this.owner, (Location)object);
   }

   @Override
   public Object apply(final Object object) {
      // Mode 2 has no case, so it and any other unlisted value reach the default. For example,
      // mode 2 with a RequestMode argument returns owner.createRequest(argument).
      switch (this.mode) {
         case 0:
            return LocationTracker.handleRequest(this.owner, (com.cyletec.RequestMode)object);
         case 1:
            return LocationTracker.handleError(this.owner, (Throwable)object);
         case 3:
            return LocationTracker.mapLocation(this.owner, (Location)object);
         case 4:
            return LocationTracker.handleErrorRetry(this.owner, (Throwable)object);
         default:
            return this.owner.createRequest((com.cyletec.RequestMode)object);
      }
   }

   @Override
   public void subscribe(final com.cyletec.Emitter3 emitter) {
      LocationTracker.register(this.owner, emitter);
   }
}
