/*
 * Binder stub for the IStatusCallback descriptor. Transaction code 1 reads a Status, checks that
 * the parcel was fully read and hands the Status to onStatusResult; any other code returns false
 * and leaves the transaction unhandled.
 */
package com.cyletec;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends WalletCallbacksStub {
   public StatusCallbackStub() {
      super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      if (code != 1) {
         return false;
      } else {
         Status status = (Status)ParcelHelper.readParcelable(data, Status.CREATOR);
         ParcelHelper.checkFullyRead(data);
         this.onStatusResult(status);
         return true;
      }
   }

   public abstract void onStatusResult(Status status);
}
