package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.DetailItemType;

public final class FailedTripOfferCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // A plain string comes first, then a DetailItemType name; reversing them would hand the wrong
      // text to valueOf.
      return new DidComeFrom.FailedTripOffer(in.readString(), DetailItemType.valueOf(in.readString()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.FailedTripOffer[size];
   }
}
