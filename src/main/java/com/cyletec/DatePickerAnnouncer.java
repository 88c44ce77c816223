/*
 * Reacts to a value change on one of a date picker's three number pickers. The mode chooses the
 * branch: day (0), month (1) or year (any other value). Each branch refreshes that picker's
 * content description, builds a "was selected" announcement from the new value, and posts it when
 * accessibility is enabled. It then copies the picker's full selected date into the birth-date
 * dialog fragment behind the selection listener and ends with haptic feedback. Month and year
 * changes first call refreshPicker on the date picker; day changes skip that step.
 */
package com.cyletec;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDatePicker;

import com.shawnlin.numberpicker.NumberPicker;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerAnnouncer implements OnValueChangedListener {
    public final SbbDatePicker datePicker;
    /**
     * The picker this listener serves; announcements and haptic feedback are posted on it.
     */
    public final NumberPicker numberPicker;
    public final int mode;

    public DatePickerAnnouncer(SbbDatePicker datePicker, NumberPicker numberPicker, int mode) {
        this.mode = mode;
        this.datePicker = datePicker;
        this.numberPicker = numberPicker;
    }

    @Override
    public final void onValueChanged(int i) {
        int mode = this.mode;
        SbbDatePicker datePicker = this.datePicker;
        switch (mode) {
            case 0: {
                ((NumberPicker) datePicker.binding.dayPicker).updateContentDescription();
                NumberPicker dayPicker = this.numberPicker;
                Context context0 = dayPicker.getContext();
                int dayValue = StringResourceIds3.accessibility_was_selected;
                Log2 dateFormat = datePicker.dayFormatter;
                // dayFormatter is a lateinit property, so an unset formatter raises Kotlin's
                // uninitialized-property exception instead of a NullPointerException.
                if (dateFormat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dayFormatter");
                    throw null;
                }
                // The string resource takes the formatted value as its single format argument.
                String dayString = context0.getString(dayValue, dateFormat.format(i));
                dayString.getClass();
                Context context1 = dayPicker.getContext();
                context1.getClass();
                if (AccessibilityUtils.isAccessibilityEnabled(context1)) {
                    AccessibilityManager accessibilityManager = AccessibilityUtils.getAccessibilityManager(context1);
                    // Posting queues the announcement on the view's message queue, so it runs
                    // after the current value-change handling returns.
                    dayPicker.post(new CampaignEvent(true, accessibilityManager, dayPicker, context1, dayString));
                }
                DateSelectionListener listener = datePicker.selectionListener;
                if (listener != null) {
                    LocalDate date = datePicker.getSelectedDate();
                    // Assumes the listener is a FileDecodeTask whose fragment is a
                    // BirthDatePickerDialogFragment; any other listener type throws
                    // ClassCastException.
                    BirthDatePickerDialogFragment dialogFragment0 = (BirthDatePickerDialogFragment) ((FileDecodeTask) listener).fragment;
                    String str = BirthDatePickerDialogFragment.keyPrefix;
                    date.getClass();
                    // Stores the whole date the picker now shows, not just the field that changed.
                    dialogFragment0.birthDate = date;
                }
                dayPicker.performHapticFeedback(27);
                return;
            }
            case 1: {
                // Unlike the day branch, this branch calls refreshPicker before updating the
                // description and announcing.
                datePicker.refreshPicker();
                ((NumberPicker) datePicker.binding.monthPicker).updateContentDescription();
                NumberPicker monthPicker = this.numberPicker;
                Context context2 = monthPicker.getContext();
                int monthValue = StringResourceIds3.accessibility_was_selected;
                CallbackDispatcher2 dateFormat1 = datePicker.monthFormatter;
                if (dateFormat1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthFormatter");
                    throw null;
                }
                String monthString = context2.getString(monthValue, dateFormat1.format(i));
                monthString.getClass();
                Context context3 = monthPicker.getContext();
                context3.getClass();
                if (AccessibilityUtils.isAccessibilityEnabled(context3)) {
                    AccessibilityManager accessibilityManager = AccessibilityUtils.getAccessibilityManager(context3);
                    monthPicker.post(new CampaignEvent(true, accessibilityManager, monthPicker, context3, monthString));
                }
                DateSelectionListener listener = datePicker.selectionListener;
                if (listener != null) {
                    LocalDate date = datePicker.getSelectedDate();
                    BirthDatePickerDialogFragment dialogFragment0 = (BirthDatePickerDialogFragment) ((FileDecodeTask) listener).fragment;
                    String str = BirthDatePickerDialogFragment.keyPrefix;
                    date.getClass();
                    dialogFragment0.birthDate = date;
                }
                monthPicker.performHapticFeedback(27);
                return;
            }
            default: {
                datePicker.refreshPicker();
                ((NumberPicker) datePicker.binding.yearPicker).updateContentDescription();
                NumberPicker yearPicker = this.numberPicker;
                Context context4 = yearPicker.getContext();
                int yearValue = StringResourceIds3.accessibility_was_selected;
                // yearFormatter is only checked for initialisation. The announced text is the
                // picker's current value as plain digits, not the callback argument i.
                if (datePicker.yearFormatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearFormatter");
                    throw null;
                }
                String yearString = context4.getString(yearValue, String.valueOf(yearPicker.getValue()));
                yearString.getClass();
                Context context5 = yearPicker.getContext();
                context5.getClass();
                if (AccessibilityUtils.isAccessibilityEnabled(context5)) {
                    AccessibilityManager accessibilityManager = AccessibilityUtils.getAccessibilityManager(context5);
                    yearPicker.post(new CampaignEvent(true, accessibilityManager, yearPicker, context5, yearString));
                }
                DateSelectionListener listener = datePicker.selectionListener;
                if (listener != null) {
                    LocalDate date = datePicker.getSelectedDate();
                    BirthDatePickerDialogFragment dialogFragment0 = (BirthDatePickerDialogFragment) ((FileDecodeTask) listener).fragment;
                    String str = BirthDatePickerDialogFragment.keyPrefix;
                    date.getClass();
                    dialogFragment0.birthDate = date;
                }
                yearPicker.performHapticFeedback(27);
                return;
            }
        }
    }
}
