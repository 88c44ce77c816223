/*
 * Lets the user pick a start time and a duration on three number wheels, and reports the resulting
 * start and end times. The hour and minute wheels write into startTime and the duration wheel
 * writes into duration. Each change then calls notifyTimeRangeChanged, which derives the end time
 * as start plus duration. The minute and duration wheels work in label indices, which are
 * converted with MINUTE_STEP; syncPickers converts the stored values back into indices. A tap on
 * any wheel also enables text entry, whose parsed result is fed back through setValueWithNotify.
 */
package ch.sbb.mobile.android.vnext.common.views.picker

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.cyletec.AccessibilityUtils
import com.cyletec.BuyButtonViews
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import ch.sbb.mobile.android.vnext.R.string as StringRes
import com.cyletec.DateTimeUtils
import com.cyletec.ErrorReporter2
import com.cyletec.FontResources
import com.cyletec.LayoutIds4
import com.cyletec.ViewIds
import com.shawnlin.numberpicker.NumberPicker
import ch.sbb.mobile.android.vnext.common.ui.setAccessibilityFormatter
import ch.sbb.mobile.android.vnext.common.ui.setValueWithNotify
import ch.sbb.mobile.android.vnext.common.ui.updateContentDescription
import java.time.Duration
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.Locale

import androidx.viewbinding.ViewBindings
class SbbTimeRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RoundConstraintLayout(context, attrs, 0, 0) {

    /**
     * Notified with the selected start and end time whenever the hour, minute or duration wheel
     * changes.
     */
    fun interface TimeRangeChangeListener {
        fun onTimeRangeChanged(startTime: LocalTime, endTime: LocalTime)
    }

    companion object {
        /**
         * The twelve labels shown by the minute wheel; wheel index i stands for i * MINUTE_STEP
         * minutes.
         */
        private val MINUTE_OPTIONS = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        /**
         * Twelve labels give 60 / 12 = 5 minutes per step, and this step is shared by the minute
         * wheel and the duration wheel.
         */
        private val MINUTE_STEP = 60 / MINUTE_OPTIONS.size
    }

    /**
     * Inflates the layout into this view and looks up each child by ID. The two heading lookups
     * are kept only as presence checks, and any missing view sends its resource name to
     * ErrorReporter2.throwNullPointer.
     */
    private val pickers: BuyButtonViews = LayoutInflater.from(context).inflate(LayoutIds4.view_sbb_time_range_picker, this).let { _ ->
        ViewBindings.findChildViewById(this, ViewIds.durationHeading) as TextView?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.durationHeading)}")
        val durationPicker = ViewBindings.findChildViewById(this, ViewIds.durationPicker) as NumberPicker?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.durationPicker)}")
        val separator = ViewBindings.findChildViewById<android.view.View>(this, ViewIds.separator)
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.separator)}")
        ViewBindings.findChildViewById(this, ViewIds.startHeading) as TextView?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.startHeading)}")
        val startHourPicker = ViewBindings.findChildViewById(this, ViewIds.startHourPicker) as NumberPicker?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.startHourPicker)}")
        val startMinutePicker = ViewBindings.findChildViewById(this, ViewIds.startMinutePicker) as NumberPicker?
            ?: ErrorReporter2.throwNullPointer("Missing required view with ID: ${resources.getResourceName(ViewIds.startMinutePicker)}")
        BuyButtonViews(this, durationPicker, separator, startHourPicker, startMinutePicker, 13)
    }

    // The spoken hour always ends in ":00", for example "7:00".
    private val accessibilityHourFormatter = NumberPicker.Formatter { hour -> "$hour:00" }
    /**
     * Reads MINUTE_OPTIONS by wheel index, so it relies on the minute wheel keeping its range of 0
     * to 11.
     */
    private val accessibilityMinuteFormatter = NumberPicker.Formatter { index -> context.getString(StringRes.minutes_plural, MINUTE_OPTIONS[index]) }
    /**
     * Spoken form of a duration index, built by formatDurationForAccessibility.
     */
    private val durationFormatter = NumberPicker.Formatter { index -> formatDurationForAccessibility(index) }

    /**
     * Both values can be assigned from outside, but the wheels only show the change after
     * syncPickers is called. The defaults are 06:00 and 60 minutes.
     */
    var startTime: LocalTime = LocalTime.of(6, 0)
    var duration: Duration = Duration.ofMinutes(60)
    /**
     * Shortest selectable duration in minutes; duration index 0 stands for it.
     */
    private val minDuration: Long = 5
    private var timeRangeChangedListener: TimeRangeChangeListener? = null

    init {
        // Pads hours to two digits using the locale named in the string resource, so 7 shows as
        // 07.
        val hourFormatter = NumberPicker.Formatter { hour -> String.format(Locale(context.getString(StringRes.language_tag_simple)), "%02d", hour) }
        // Labels each duration index with the formatted Duration returned by durationAt.
        val durationLabelFormatter = NumberPicker.Formatter { index -> DateTimeUtils.formatDuration(durationAt(index)) }

        setBackgroundResource(ColorResources2.white_or_charcoal)
        val padding = resources.getDimensionPixelSize(DimenResources2.dp16)
        setPadding(padding, 0, padding, 0)

        with(pickers.startHourPicker as NumberPicker) {
            val onValueChanged = { hour: Int ->
                startTime = LocalTime.of(hour, startTime.minute)
                notifyTimeRangeChanged()
            }
            // In edit mode no font is loaded, and the wheel keeps its default typeface.
            val font: Typeface? = if (isInEditMode) null else resources.getFont(FontResources.sbbweb)
            minValue = 0
            maxValue = 23
            wrapSelectorWheel = true
            setFormatter(hourFormatter)
            setTypeface(font)
            setSelectedTypeface(font)
            setAccessibilityFormatter(accessibilityHourFormatter)
            // Announces first, then replaces the hour of startTime while keeping its minute, and
            // then notifies the listener.
            setOnValueChangedListener { picker, _, _ ->
                announceSelection(picker, accessibilityHourFormatter.format(picker.value))
                onValueChanged(picker.value)
                picker.performHapticFeedback(27)
            }
            // Text that is not a number is ignored; hours wrap into the wheel's range, so 25
            // selects 1.
            setupTextInput(this) { input -> input.toIntOrNull()?.let { setValueWithNotify(it % 24) } }
        }
        with(pickers.startMinutePicker as NumberPicker) {
            val onValueChanged = { minute: Int ->
                startTime = LocalTime.of(startTime.hour, minute)
                notifyTimeRangeChanged()
            }
            val font: Typeface? = if (isInEditMode) null else resources.getFont(FontResources.sbbweb)
            // Indices 0 to 11 match the twelve entries of MINUTE_OPTIONS shown through
            // displayedValues.
            minValue = 0
            maxValue = 11
            displayedValues = MINUTE_OPTIONS
            wrapSelectorWheel = true
            setTypeface(font)
            setSelectedTypeface(font)
            setAccessibilityFormatter(accessibilityMinuteFormatter)
            setOnValueChangedListener { picker, _, _ ->
                announceSelection(picker, accessibilityMinuteFormatter.format(picker.value))
                // The wheel value is a label index, so index 3 becomes 15 minutes.
                onValueChanged(picker.value * MINUTE_STEP)
                picker.performHapticFeedback(27)
            }
            // Only text equal to one of the labels is accepted, so 05 works but 5 or 07 does not.
            setupTextInput(this) { input -> MINUTE_OPTIONS.indexOf(input).takeIf { it >= 0 }?.let { setValueWithNotify(it) } }
        }
        with(pickers.durationPicker as NumberPicker) {
            val onValueChanged = { newDuration: Duration ->
                duration = newDuration
                notifyTimeRangeChanged()
            }
            val font: Typeface? = if (isInEditMode) null else resources.getFont(FontResources.sbbweb)
            minValue = 0
            // (120 - 5) / 5 = 23, so indices 0 to 23 cover 5 to 120 minutes in steps of 5.
            maxValue = ((120L - minDuration) / MINUTE_STEP).toInt()
            // The duration wheel stops at its ends instead of jumping from 120 minutes back to 5.
            wrapSelectorWheel = false
            setFormatter(durationLabelFormatter)
            setTypeface(font)
            setSelectedTypeface(font)
            setAccessibilityFormatter(durationFormatter)
            setOnValueChangedListener { picker, _, newValue ->
                announceSelection(picker, durationFormatter.format(newValue))
                onValueChanged(durationAt(newValue))
                picker.performHapticFeedback(27)
            }
            // The text is read as minutes and converted with the same rounding as syncPickers.
            setupTextInput(this) { input ->
                input.toLongOrNull()?.let { setValueWithNotify(((it - minDuration) / MINUTE_STEP).toInt()) }
            }
        }
        // Runs after every wheel has its range and labels, so the defaults become hour 6, minute
        // index 0 and duration index 11.
        syncPickers()
    }

    val selectedStartTime: LocalTime get() = startTime
    /**
     * LocalTime arithmetic wraps at midnight, so a start of 23:30 with 60 minutes ends at 00:30,
     * which is earlier than the start.
     */
    val selectedEndTime: LocalTime get() = selectedStartTime.plus(duration)

    /**
     * Holds a single listener; a new one replaces the old one, and null removes it.
     */
    fun setOnTimeRangeChangedListener(listener: TimeRangeChangeListener?) {
        timeRangeChangedListener = listener
    }

    /**
     * A null listener makes this a no-op.
     */
    fun notifyTimeRangeChanged() {
        timeRangeChangedListener?.onTimeRangeChanged(selectedStartTime, selectedEndTime)
    }

    /**
     * Announces the selected wheel value, when accessibility is on, as "<value> was selected".
     */
    private fun announceSelection(picker: NumberPicker, valueText: String) {
        if (AccessibilityUtils.isAccessibilityEnabled(picker.context)) {
            AccessibilityUtils.announce(picker, picker.context.getString(StringRes.accessibility_was_selected, valueText))
        }
    }

    /**
     * A tap on a wheel opens its hidden text field for keyboard entry; the editor action hands the
     * typed text to [onTextInput].
     */
    private fun setupTextInput(picker: NumberPicker, onTextInput: (String) -> Unit) {
        // The picker's own internal text field, looked up by its ID inside the picker.
        val editText = picker.findViewById<EditText>(ViewIds.np__numberpicker_input)
        // Each tap makes the field enabled, focusable and visible but fully transparent. It also
        // clears the old text and installs the editor action handler again.
        picker.setOnClickListener {
            editText.isEnabled = true
            editText.visibility = View.VISIBLE
            editText.alpha = 0f
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.inputType = InputType.TYPE_NULL
            editText.requestFocus()
            editText.setText("")
            // Returning true marks the editor action as handled. The text is passed on unchanged,
            // and each wheel's callback decides whether to use it.
            editText.setOnEditorActionListener { _, _, _ ->
                onTextInput(editText.text.toString())
                true
            }
        }
    }

    /**
     * Durations under an hour are spoken as minutes only; longer ones as hours and minutes.
     */
    private fun formatDurationForAccessibility(index: Int): String {
        // Splits the duration into whole hours and remaining minutes; index 16 is 85 minutes,
        // giving 1 and 25. Exactly 60 or 120 minutes still take the two-part form, with 0 minutes.
        val selected = durationAt(index)
        val hours = selected.toHours().toInt()
        val minutes = (selected.toMinutes() % 60).toInt()
        val minuteText = context.getString(StringRes.minutes_plural, minutes.toString())
        return if (hours == 0) {
            minuteText
        } else {
            context.getString(StringRes.label_compound_twopart, context.getString(StringRes.hours_plural, hours.toString()), minuteText)
        }
    }

    /**
     * Maps stored values back to wheel indices with integer division, so values between steps
     * round down. For example, 06:07 selects the 05 label, and 62 minutes selects index 11, which
     * is shown as 60. Content descriptions are refreshed after all three values are set.
     */
    fun syncPickers() {
        (pickers.startHourPicker as NumberPicker).value = startTime.hour
        (pickers.startMinutePicker as NumberPicker).value = startTime.minute / MINUTE_STEP
        (pickers.durationPicker as NumberPicker).value = ((duration.toMinutes() - minDuration) / MINUTE_STEP).toInt()
        (pickers.startHourPicker as NumberPicker).updateContentDescription()
        (pickers.startMinutePicker as NumberPicker).updateContentDescription()
        (pickers.durationPicker as NumberPicker).updateContentDescription()
    }

    /**
     * The inverse of the index mapping in syncPickers: index 0 is 5 minutes, index 11 is 60 and
     * index 23 is 120.
     */
    fun durationAt(index: Int): Duration {
        val value = index * MINUTE_STEP + minDuration
        return Duration.of(value, ChronoUnit.MINUTES)
    }
}
