/*
 * Rebuilds MapPoiType.Station.GondolaLift from one string and then two ints, read in that order,
 * and creates typed GondolaLift arrays.
 */
package ch.sbb.mobile.android.vnext.common.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public final class GondolaLiftCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new MapPoiType.Station.GondolaLift(in.readString(), in.readInt(), in.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new MapPoiType.Station.GondolaLift[size];
   }
}
