package com.cyletec

import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDateTimePicker
import java.time.LocalDateTime

/**
 * Stand-in written from its caller (DateTimePickerDialog, kind 22): keeps the picked date and time
 * in the dialog, where the done button reads it.
 */
class PageTransformer(private val target: Any, private val kind: Int) : SbbDateTimePicker.OnDateTimeChangedListener {
    override fun onDateTimeChanged(dateTime: LocalDateTime?) {
        when (kind) {
            22 -> if (dateTime != null) (target as DateTimePickerDialog).localDateTime = dateTime
        }
    }
}
