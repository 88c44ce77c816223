/*
 * Rebuilds a ParagraphActionsDto from a Parcel: a title string, a paragraph count, then that many
 * ParagraphItemDto entries, each parsed by its CREATOR.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class ParagraphActionsDtoCreator implements Parcelable.Creator<NotificationActionDto.ParagraphActionsDto> {
  @Override
  public NotificationActionDto.ParagraphActionsDto createFromParcel(final Parcel parcel) {
    final String title = parcel.readString();
    final int paragraphCount = parcel.readInt();
    // The list is presized to the count read, and a negative count makes the ArrayList constructor
    // throw. The loop ends when the returned index equals the count, so a count of 0 reads no
    // items.
    final ArrayList<ParagraphItemDto> paragraphs = new ArrayList<>(paragraphCount);
    // addFromParcel appends one item read from the parcel and returns the next index
    for (int n4 = 0; n4 != paragraphCount; n4 = ParcelLists.addFromParcel(ParagraphItemDto.CREATOR, parcel, paragraphs, n4, 1)) {}
    return new NotificationActionDto.ParagraphActionsDto(title, paragraphs);
  }

  @Override
  public NotificationActionDto.ParagraphActionsDto[] newArray(final int size) {
    return new NotificationActionDto.ParagraphActionsDto[size];
  }
}
