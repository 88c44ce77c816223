/*
 * Parcel creator that maps the stored form back onto the shared
 * LatLng.CurrentLocationDefault.INSTANCE rather than building a new object.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CurrentLocationDefaultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // The int is read only to move the parcel position past it; its value is ignored.
      in.readInt();
      return LatLng.CurrentLocationDefault.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new LatLng.CurrentLocationDefault[size];
   }
}
