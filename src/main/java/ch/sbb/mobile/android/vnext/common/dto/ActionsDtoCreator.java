/*
 * Rebuilds an ActionsDto from a Parcel: a title string, an action count, then that many ActionDto
 * entries, each parsed by ActionDto.CREATOR.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class ActionsDtoCreator implements Parcelable.Creator<NotificationActionDto.ActionsDto> {
  @Override
  public NotificationActionDto.ActionsDto createFromParcel(final Parcel parcel) {
    final String title = parcel.readString();
    final int actionCount = parcel.readInt();
    // The list is presized to the count read, and a negative count makes the ArrayList constructor
    // throw. The loop ends when the returned index equals the count, so a count of 0 reads no
    // items.
    final ArrayList<ActionDto> actions = new ArrayList<>(actionCount);
    // addFromParcel appends one item read from the parcel and returns the next index
    for (int n4 = 0; n4 != actionCount; n4 = ParcelLists.addFromParcel(ActionDto.CREATOR, parcel, actions, n4, 1)) {}
    return new NotificationActionDto.ActionsDto(title, actions);
  }

  @Override
  public NotificationActionDto.ActionsDto[] newArray(final int size) {
    return new NotificationActionDto.ActionsDto[size];
  }
}
