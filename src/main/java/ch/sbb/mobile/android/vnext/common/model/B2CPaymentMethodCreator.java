/*
 * Rebuilds PaymentMethodInfo.B2C from a parcel: a plain string, then a string that valueOf turns
 * into a PaymentMethodType, so it must hold a constant name.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class B2CPaymentMethodCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new PaymentMethodInfo.B2C(in.readString(), PaymentMethodType.valueOf(in.readString()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new PaymentMethodInfo.B2C[size];
   }
}
