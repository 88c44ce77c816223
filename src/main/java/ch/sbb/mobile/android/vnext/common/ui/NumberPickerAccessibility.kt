package ch.sbb.mobile.android.vnext.common.ui

import ch.sbb.mobile.android.vnext.R
import com.shawnlin.numberpicker.NumberPicker
import java.util.WeakHashMap

/**
 * Stand-in written from its callers (SbbDatePicker, SbbDateTimePicker, SbbTimeRangePicker): the
 * accessibility members their wheel pickers call, as FixedNumberPicker has them for the platform
 * picker. The formatter turns the value into the spoken text; the content description is rebuilt
 * only when updateContentDescription runs, so callers run it after the value changes.
 */
private val accessibilityFormatters = WeakHashMap<NumberPicker, NumberPicker.Formatter>()

fun NumberPicker.setAccessibilityFormatter(accessibilityFormatter: NumberPicker.Formatter?) {
    if (accessibilityFormatter == null) {
        accessibilityFormatters.remove(this)
    } else {
        accessibilityFormatters[this] = accessibilityFormatter
    }
}

/**
 * No picker name is set on these pickers, so null is passed for it, as FixedNumberPicker does when
 * the attribute is absent. Without a formatter the value part is empty.
 */
fun NumberPicker.updateContentDescription() {
    val valueText = accessibilityFormatters[this]?.format(value) ?: ""
    contentDescription = resources.getString(R.string.accessibility_picker_description, null, valueText)
}
