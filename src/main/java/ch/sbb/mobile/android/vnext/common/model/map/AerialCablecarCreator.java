/*
 * Rebuilds MapPoiType.Station.AerialCablecar from one string followed by two ints, read in that
 * order, and creates typed AerialCablecar arrays for the Parcelable framework.
 */
package ch.sbb.mobile.android.vnext.common.model.map;

import android.os.Parcel;
import android.os.Parcelable;

public final class AerialCablecarCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new MapPoiType.Station.AerialCablecar(in.readString(), in.readInt(), in.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new MapPoiType.Station.AerialCablecar[size];
   }
}
