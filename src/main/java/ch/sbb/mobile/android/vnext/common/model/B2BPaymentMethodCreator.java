/*
 * Rebuilds PaymentMethodInfo.B2B from two parcel strings read in order, and makes typed arrays of
 * it for Parcelable array support.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class B2BPaymentMethodCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new PaymentMethodInfo.B2B(in.readString(), in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new PaymentMethodInfo.B2B[size];
   }
}
