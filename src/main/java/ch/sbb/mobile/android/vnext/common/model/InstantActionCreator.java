/*
 * Rebuilds NotificationAction.InstantAction from a parcel string, then an ActionDto that
 * ActionDto.CREATOR reads from the next parcel position onward, so the two reads cannot swap.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;

public final class InstantActionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new NotificationAction.InstantAction(in.readString(), ActionDto.CREATOR.createFromParcel(in));
   }

   @Override
   public final Object[] newArray(int size) {
      return new NotificationAction.InstantAction[size];
   }
}
