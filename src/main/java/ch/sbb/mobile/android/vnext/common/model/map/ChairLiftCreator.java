/*
 * Rebuilds MapPoiType.Station.ChairLift from one string and then two ints, read in that order, and
 * creates typed ChairLift arrays.
 */
package ch.sbb.mobile.android.vnext.common.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChairLiftCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new MapPoiType.Station.ChairLift(in.readString(), in.readInt(), in.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new MapPoiType.Station.ChairLift[size];
   }
}
