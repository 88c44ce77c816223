/*
 * Rebuilds NotificationAction.SingleAction from a parcel string, then an ActionDto that
 * ActionDto.CREATOR reads from the following parcel position, so the read order is fixed.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;

public final class SingleActionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new NotificationAction.SingleAction(in.readString(), ActionDto.CREATOR.createFromParcel(in));
   }

   @Override
   public final Object[] newArray(int size) {
      return new NotificationAction.SingleAction[size];
   }
}
