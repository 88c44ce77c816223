package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.DetailItemType;
import com.cyletec.TicketState;

public final class TimetableInternationalReturnTripCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // Two names follow the first string, resolved by TicketState.valueOf then DetailItemType.valueOf;
      // the order must match how they were written.
      return new DidComeFrom.TimetableInternationalReturnTrip(in.readString(), TicketState.valueOf(in.readString()), DetailItemType.valueOf(in.readString()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.TimetableInternationalReturnTrip[size];
   }
}
