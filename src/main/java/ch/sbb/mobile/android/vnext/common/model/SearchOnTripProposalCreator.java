/*
 * Rebuilds DidComeFrom.SearchOnTripProposal from two strings and an int flag. Any nonzero int,
 * such as 1 or -1, becomes true, and only 0 becomes false.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchOnTripProposalCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new DidComeFrom.SearchOnTripProposal(in.readString(), in.readString(), in.readInt() != 0);
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.SearchOnTripProposal[size];
   }
}
