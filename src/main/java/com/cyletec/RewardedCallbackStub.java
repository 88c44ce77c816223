/*
 * Binder stub that turns incoming transactions into calls on the ForwardingAdListener held in
 * adapter.keyData. Each call reports success, a failure with a message, or a failure with an error
 * object.
 */
package com.cyletec;

import android.os.Parcel;

public final class RewardedCallbackStub extends BinderStub implements RewardedCallback {
   public final KeysetEntry adapter;

   public RewardedCallbackStub(AdRequestHandler handler, KeysetEntry adapter) {
      super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
      this.adapter = adapter;
   }

   @Override
   public final void onAdFailedToShow(com.google.android.gms.ads.internal.client.zze error) {
      ((ForwardingAdListener)this.adapter.keyData).onFailureWithError(error);
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      KeysetEntry adapter = this.adapter;
      String message;
      // Code 2 reports success. Code 3 reads a string and reports failure with code 0, and code 4
      // reads a typed error object. Codes 3 and 4 first check that the parcel has no data left.
      // Any other code returns false, unhandled; handled codes write a no-exception reply.
      if (code != 2) {
         if (code != 3) {
            if (code != 4) {
               return false;
            }

            com.google.android.gms.ads.internal.client.zze error = (com.google.android.gms.ads.internal.client.zze) ParcelHelper.readTypedObject(data,
                  com.google.android.gms.ads.internal.client.zze.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            onAdFailedToShow(error);
         } else {
            message = data.readString();
            ParcelHelper.enforceNoDataAvail(data);
            ((ForwardingAdListener)adapter.keyData).onFailure(0, message);
         }
      } else {
         ((ForwardingAdListener)adapter.keyData).onSuccess();
      }

      reply.writeNoException();
      return true;
   }
}
