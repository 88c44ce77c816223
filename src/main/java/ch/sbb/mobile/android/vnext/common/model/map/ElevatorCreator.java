/*
 * Rebuilds MapPoiType.Station.Elevator from one string and then two ints, read in that order, and
 * creates typed Elevator arrays.
 */
package ch.sbb.mobile.android.vnext.common.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public final class ElevatorCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new MapPoiType.Station.Elevator(in.readString(), in.readInt(), in.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new MapPoiType.Station.Elevator[size];
   }
}
