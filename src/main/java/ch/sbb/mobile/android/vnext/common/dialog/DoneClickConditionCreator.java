/*
 * Rebuilds a DoneClickCondition from a Parcel by reading a condition type name, a serialized
 * LocalDateTime and a StatusMessageModel, in the same fixed order in which they were written.
 */
package ch.sbb.mobile.android.vnext.common.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;

import java.time.LocalDateTime;

public final class DoneClickConditionCreator implements Parcelable.Creator<DateTimePickerDialog.DoneClickCondition> {
  @Override
  public DateTimePickerDialog.DoneClickCondition createFromParcel(final Parcel parcel) {
    // valueOf throws if the name read matches no ConditionType constant. The cast assumes the
    // serialized value is a LocalDateTime.
    return new DateTimePickerDialog.DoneClickCondition(DateTimePickerDialog.DoneClickCondition.ConditionType.valueOf(parcel.readString()), (LocalDateTime)parcel.readSerializable(), StatusMessageModel.CREATOR.createFromParcel(parcel));
  }

  @Override
  public DateTimePickerDialog.DoneClickCondition[] newArray(final int size) {
    return new DateTimePickerDialog.DoneClickCondition[size];
  }
}
