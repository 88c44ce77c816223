/*
 * Rebuilds MapPoiType.Station.Funicular from one string and then two ints, read in that order, and
 * creates typed Funicular arrays.
 */
package ch.sbb.mobile.android.vnext.common.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public final class FunicularCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new MapPoiType.Station.Funicular(in.readString(), in.readInt(), in.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new MapPoiType.Station.Funicular[size];
   }
}
