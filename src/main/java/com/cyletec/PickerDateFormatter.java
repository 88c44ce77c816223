/*
 * Turns picker positions into date labels relative to a base date. Position 365 is the base date
 * and shows the today string resource. Every other position is shifted by index minus 365 days.
 * Mode 0 formats with a weekday-day-month pattern and the picker's context; any other mode uses
 * the full-date format.
 */
package com.cyletec;
import com.shawnlin.numberpicker.NumberPicker;

import android.content.Context;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.views.picker.SbbDateTimePicker;

import java.time.LocalDate;

public final class PickerDateFormatter implements NumberPicker.Formatter {
   
   public final int mode;
   public final LocalDate date;
   public final SbbDateTimePicker picker;

   public PickerDateFormatter(final LocalDate date, final SbbDateTimePicker picker,
      int mode) {
      this.mode = mode;
      this.date = date;
      this.picker = picker;
   }

   @Override
   public String format(int index) {
      return switch (mode) {
         case 0 -> {
            final String[] labels = SbbDateTimePicker.LABELS;
            // Index 365 maps to date itself, 364 to the day before and 366 to the day after.
            final LocalDate plusDays = date.plusDays((long) index - 365);
            final String s;
            // The base position skips formatting and uses the today label instead.
            if (index != 365) {
               DateTimeUtils utils = DateTimeUtils.INSTANCE;
               // The getClass calls act only as null checks. They throw NullPointerException on a
               // null date or context before formatting.
               plusDays.getClass();
               com.cyletec.DatePattern datePattern = DatePattern.PATTERN_WEEKDAY_DAY_MONTH;
               Context context = picker.getContext();
               context.getClass();
               s = DateTimeUtils.formatDateLocalized(plusDays, datePattern, context);
            } else {
               s = picker.getContext().getString(R.string.label_datetimepicker_today);
            }
            yield s;
         }
         default -> {
            final String[] labels2 = SbbDateTimePicker.LABELS;
            final LocalDate plusDays2 = date.plusDays((long) index - 365);
            final String s2;
            // Same offset rule as mode 0; only the formatting call differs.
            if (index != 365) {
               DateTimeUtils utils2 = DateTimeUtils.INSTANCE;
               plusDays2.getClass();
               s2 = DateTimeUtils.formatFullDate(plusDays2);
            } else {
               s2 = picker.getContext().getString(R.string.label_datetimepicker_today);
            }
            yield s2;
         }
      };
   }
}
