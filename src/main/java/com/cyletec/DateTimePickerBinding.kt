package com.cyletec

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDateTimePicker
import com.google.android.material.button.MaterialButton

/**
 * Binding of the dialog_datetime_picker layout, written from its constructor call in
 * DateTimePickerDialog (which passes the views as named arguments).
 */
class DateTimePickerBinding(
    private val rootView: ConstraintLayout,
    val dateTimePicker: SbbDateTimePicker,
    val doneButton: MaterialButton,
    val doneStatusBox: StatusBoxView,
    val timetableTypeGroup: SegmentedTabLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
