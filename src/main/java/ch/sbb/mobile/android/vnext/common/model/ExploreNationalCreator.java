/*
 * Rebuilds DidComeFrom.ExploreNational from two parcel strings. TicketTripType.valueOf resolves
 * the second one, so the parcel must carry a constant name there and the writer must keep this
 * order.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;

public final class ExploreNationalCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new DidComeFrom.ExploreNational(in.readString(), TicketTripType.valueOf(in.readString()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.ExploreNational[size];
   }
}
