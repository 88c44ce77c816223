/*
 * Rebuilds NotificationAction.ParagraphActions from a string and a count-prefixed run of
 * ParagraphItemDto records, each read back to back by ParagraphItemDto.CREATOR.
 */
package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ParagraphItemDto;

import java.util.ArrayList;

public final class ParagraphActionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String text = in.readString();
      int count = in.readInt();
      // For a count of 3, the loop reads three records in parcel order and adds them in that
      // order; a count of 0 gives an empty list.
      ArrayList list = new ArrayList(count);

      for (int i = 0; i != count; i++) {
         list.add(ParagraphItemDto.CREATOR.createFromParcel(in));
      }

      return new NotificationAction.ParagraphActions(text, list);
   }

   @Override
   public final Object[] newArray(int size) {
      return new NotificationAction.ParagraphActions[size];
   }
}
