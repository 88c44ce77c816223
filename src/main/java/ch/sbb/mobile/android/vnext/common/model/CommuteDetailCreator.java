/*
 * Rebuilds DidComeFrom.CommuteDetail from a single parcel string, and supplies typed arrays of it
 * for the Parcelable framework.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommuteDetailCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new DidComeFrom.CommuteDetail(in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.CommuteDetail[size];
   }
}
