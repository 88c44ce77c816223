/*
 * Rebuilds NotificationAction.Actions from a string and a count-prefixed run of ActionDto entries,
 * which ActionDto.CREATOR reads one after another from the same parcel.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;

import java.util.ArrayList;

public final class NotificationActionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String text = in.readString();
      int count = in.readInt();
      // A count of zero yields an empty list and skips the loop; a negative count makes the
      // ArrayList constructor throw.
      ArrayList list = new ArrayList(count);

      for (int i = 0; i != count; i++) {
         list.add(ActionDto.CREATOR.createFromParcel(in));
      }

      return new NotificationAction.Actions(text, list);
   }

   @Override
   public final Object[] newArray(int size) {
      return new NotificationAction.Actions[size];
   }
}
