/*
 * A TimedState fixed in PROCESSING_CHECK_OUT. It carries a check-out reason and an optional last
 * known device location, which Jackson writes under "reason" and "location". The three factories
 * differ in whether they supply a timestamp and a location. isTerminal always returns true.
 */
package com.cyletec;

import com.cyletec.model.domain.place.DeviceLocation;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

public class ProcessingCheckOutEvent extends TimedState {
   /**
    * Shared instance with reason CHECK_OUT_REQUESTED, an epoch timestamp and no location, created
    * in the static block.
    */
   @Deprecated(
      forRemoval = true
   )
   public static final ProcessingCheckOutEvent CHECK_OUT_REQUESTED;
   @JsonProperty("reason")
   private final CheckOutReason reason;
   /**
    * Protected and non-final, so subclasses may replace the location after construction.
    */
   @JsonProperty("location")
   protected DeviceLocation location;

   public ProcessingCheckOutEvent(CheckOutReason reason, Instant timestamp, DeviceLocation location) {
      super(CheckState.PROCESSING_CHECK_OUT, timestamp);
      this.reason = reason;
      this.location = location;
   }

   @Deprecated(
      forRemoval = true
   )
   public static ProcessingCheckOutEvent forReason(CheckOutReason reason) {
      // With no timestamp given, Instant.EPOCH is used.
      return forReasonAt(reason, Instant.EPOCH);
   }

   public static ProcessingCheckOutEvent forReasonAt(CheckOutReason reason, Instant timestamp) {
      // With no location, toString reports "(no location)".
      return new ProcessingCheckOutEvent(reason, timestamp, (DeviceLocation)null);
   }

   public static ProcessingCheckOutEvent forReasonAtLocation(CheckOutReason reason, Instant timestamp, DeviceLocation location) {
      return new ProcessingCheckOutEvent(reason, timestamp, location);
   }

   @Override
   public boolean isTerminal() {
      return true;
   }

   public CheckOutReason getReason() {
      return this.reason;
   }

   public DeviceLocation getLocation() {
      return this.location;
   }

   @Override
   public String toString() {
      DeviceLocation lastLocation = this.location;
      CheckOutReason checkOutReason = this.reason;
      String text;
      // For example, reason R at time T with no location prints "[PROCESSING_CHECK_OUT: R @ T, (no
      // location)]".
      if (lastLocation == null) {
         text = "[PROCESSING_CHECK_OUT: " + checkOutReason + " @ " + this.getTimestamp() + ", (no location)]";
      } else {
         text = "[PROCESSING_CHECK_OUT: " + checkOutReason + " @ " + this.getTimestamp() + ", last known location: " + this.location + "]";
      }

      return text;
   }

   static {
      // Static blocks run in textual order after the field declarations, so CHECK_OUT_REQUESTED is
      // set once the class is loaded.
      CHECK_OUT_REQUESTED = forReason(CheckOutReason.CHECK_OUT_REQUESTED);
   }
}
