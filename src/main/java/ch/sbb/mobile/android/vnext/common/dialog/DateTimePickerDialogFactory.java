/*
 * Creates a DateTimePickerDialog and stores its inputs in an argument Bundle under fixed ARG_
 * keys. A defaultsMask first lets callers drop optional inputs. The two required inputs are then
 * null-checked, and each date-time is written as epoch seconds at the UTC offset.
 */
package ch.sbb.mobile.android.vnext.common.dialog;

import android.os.Bundle;

import com.cyletec.SearchTimeMode;
import com.cyletec.StringResourceIds3;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Objects;

public final class DateTimePickerDialogFactory {
  public static DateTimePickerDialog newDateTimePickerDialog(
      final LocalDateTime timestamp,
      LocalDateTime minTimestamp,
      LocalDateTime maxTimestamp,
      SearchTimeMode timetableType,
      final DateTimePickerDialog.DoneClickCondition doneClickCondition,
      final int titleRes,
      final String requestCode,
      final int defaultsMask) {
    // Each set bit in defaultsMask replaces the matching argument with its default value.
    if ((defaultsMask & 2) != 0) {
      minTimestamp = null;
    }
    if ((defaultsMask & 4) != 0) {
      maxTimestamp = null;
    }
    if ((defaultsMask & 8) != 0) {
      timetableType = null;
    }
    // Bit 0x10 drops the done-click condition and bit 0x20 replaces titleRes with
    // StringResourceIds3.label_question_traveltime. For example, mask 0x24 (4 + 0x20) clears
    // maxTimestamp and uses the default title. Bit 1 is never read, so the timestamp has no
    // default.
    final DateTimePickerDialog.DoneClickCondition condition = (defaultsMask & 0x10) != 0 ? null : doneClickCondition;
    final int title = (defaultsMask & 0x20) != 0 ? StringResourceIds3.label_question_traveltime : titleRes;
    final DateTimePickerDialog dialog = new DateTimePickerDialog();
    // These checks run after the dialog is created but before anything is written, so a null
    // timestamp or requestCode throws NullPointerException and no arguments are ever set.
    Objects.requireNonNull(timestamp);
    Objects.requireNonNull(requestCode);
    final Bundle args = new Bundle();
    final ZoneOffset zoneOffsetUTC = ZoneOffset.UTC;
    // toEpochSecond with UTC treats the local date-time as if it were UTC, so the same offset must
    // be used when it is read back to get the same wall-clock time.
    args.putLong("ARG_TIMESTAMP", timestamp.toEpochSecond(zoneOffsetUTC));
    // Optional bounds are stored as a boxed Long or null, so a missing bound stays distinct from
    // an epoch value of zero.
    args.putSerializable("ARG_MIN_TIMESTAMP", minTimestamp == null ? null : minTimestamp.toEpochSecond(zoneOffsetUTC));
    args.putSerializable("ARG_MAX_TIMESTAMP", maxTimestamp == null ? null : maxTimestamp.toEpochSecond(zoneOffsetUTC));
    // The mode is stored by its enum name, or null when it was not given or was cleared by the
    // mask.
    args.putString("ARG_TIMETABLE_TYPE", timetableType == null ? null : timetableType.name());
    args.putParcelable("ARG_DONE_CLICK_CONDITION", condition);
    args.putInt("ARG_TITLE_RES", title);
    args.putString("ARG_REQUEST_CODE", requestCode);
    dialog.setArguments(args);
    return dialog;
  }
}
