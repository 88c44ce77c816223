package ch.sbb.mobile.android.vnext.common.ui

import com.shawnlin.numberpicker.NumberPicker

/**
 * Stand-in written from its callers (SbbDatePicker, SbbDateTimePicker: a value typed into the
 * wheel's text input): sets the value the way a scroll does, so the value-change listener runs.
 * The served picker keeps that step private (setValueInternal(value, notifyChange)); the public
 * setValue does not notify.
 */
private val setValueInternal by lazy {
    NumberPicker::class.java.getDeclaredMethod(
        "setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
    ).apply { isAccessible = true }
}

fun NumberPicker.setValueWithNotify(value: Int) {
    setValueInternal.invoke(this, value, true)
}
