package com.cyletec

import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDateTimePicker
import java.time.LocalDateTime

/**
 * Stand-in written from its callers: kind 22 (DateTimePickerDialog) keeps the picked date and time
 * in the dialog, where the done button reads it; kind 23 (EasyRideDayHistoryFragment's pull to
 * refresh) loads the day again.
 */
class PageTransformer(private val target: Any, private val kind: Int) :
    SbbDateTimePicker.OnDateTimeChangedListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    override fun onDateTimeChanged(dateTime: LocalDateTime?) {
        when (kind) {
            22 -> if (dateTime != null) (target as DateTimePickerDialog).localDateTime = dateTime
        }
    }

    override fun onRefresh() {
        when (kind) {
            23 -> (target as EasyRideDayHistoryFragment).viewModel.value.refresh()
        }
    }
}
