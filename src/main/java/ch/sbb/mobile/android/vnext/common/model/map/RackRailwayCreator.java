/*
 * Rebuilds MapPoiType.Station.RackRailway from one string and then two ints, read in that order,
 * and creates typed RackRailway arrays.
 */
package ch.sbb.mobile.android.vnext.common.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public final class RackRailwayCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new MapPoiType.Station.RackRailway(in.readString(), in.readInt(), in.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new MapPoiType.Station.RackRailway[size];
   }
}
