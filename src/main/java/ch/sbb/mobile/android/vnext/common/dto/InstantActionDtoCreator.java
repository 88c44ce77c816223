/*
 * Rebuilds an InstantActionDto from a Parcel: a string, an ActionType name and two more strings,
 * read in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.ActionType;

public final class InstantActionDtoCreator implements Parcelable.Creator<NotificationActionDto.InstantActionDto> {
  @Override
  public NotificationActionDto.InstantActionDto createFromParcel(final Parcel parcel) {
    // ActionType.valueOf throws if the stored name matches no constant. The other three strings
    // may come back null.
    return new NotificationActionDto.InstantActionDto(parcel.readString(), ActionType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
  }

  @Override
  public NotificationActionDto.InstantActionDto[] newArray(final int size) {
    return new NotificationActionDto.InstantActionDto[size];
  }
}
