package com.cyletec

import com.shawnlin.numberpicker.NumberPicker

/**
 * Stand-in written from its caller (TravelDatePickerDialog): the picker's accessibility formatter
 * over the same values the picker displays; the spoken text for a value is the displayed entry at
 * that index.
 */
class AccessibilityFormatter(private val displayedValues: Array<String>) : NumberPicker.Formatter {

    override fun format(value: Int): String = displayedValues[value]
}
