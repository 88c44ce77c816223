/*
 * Rebuilds DidComeFrom.ConnectionOverview from four parcel strings. The first is kept as it is,
 * and valueOf resolves the next three into TicketState, DetailItemType and SearchTimeMode, in that
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.DetailItemType;
import com.cyletec.SearchTimeMode;
import com.cyletec.TicketState;

public final class ConnectionOverviewCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new DidComeFrom.ConnectionOverview(in.readString(), TicketState.valueOf(in.readString()), DetailItemType.valueOf(in.readString()), SearchTimeMode.valueOf(in.readString()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.ConnectionOverview[size];
   }
}
