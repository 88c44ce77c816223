/*
 * Rebuilds DidComeFrom.TripList from a string, a DetailItemType name resolved by valueOf, and an
 * int that counts as true whenever it is nonzero.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.DetailItemType;

public final class TripListCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new DidComeFrom.TripList(in.readString(), DetailItemType.valueOf(in.readString()), in.readInt() != 0);
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.TripList[size];
   }
}
