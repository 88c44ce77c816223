/*
 * Reads a ListDialogOption from a Parcel: two optional ints, a string, three booleans and a final
 * optional int.
 */
package ch.sbb.mobile.android.vnext.common.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListDialogOptionCreator implements Parcelable.Creator<ListDialog.ListDialogOption> {
  @Override
  public ListDialog.ListDialogOption createFromParcel(final Parcel parcel) {
    // Each optional int is a flag int (0 means null), followed by the value only when the flag is
    // non-zero. Arguments are evaluated left to right, so the reads follow the constructor order.
    return new ListDialog.ListDialogOption(parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0 ? parcel.readInt() : null);
  }

  @Override
  public ListDialog.ListDialogOption[] newArray(final int size) {
    return new ListDialog.ListDialogOption[size];
  }
}
