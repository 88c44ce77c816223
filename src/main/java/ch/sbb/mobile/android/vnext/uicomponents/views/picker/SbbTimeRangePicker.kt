/*
 * Combines three wheel pickers into a selector for a start time and a length, and exposes the end
 * time as start plus length. Each wheel's change callback writes into the shared startTime or
 * duration field, then reports the derived pair to the single registered listener. setTimeRange
 * works the other way: it stores both values and moves the wheels to match. Minute and duration
 * wheels hold indices rather than minutes, so conversion helpers sit between wheel values and
 * stored times. Clicking a wheel opens its hidden text field, and a handler for that wheel parses
 * the typed text to select a value.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.picker

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.font as FontRes
import ch.sbb.mobile.android.vnext.R.plurals as PluralsRes
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.id as ViewIds
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundConstraintLayout
import com.shawnlin.numberpicker.NumberPicker
import databinding.SbbTimeRangePickerBinding
import utils.AccessibilityUtils
import com.cyletec.DateTimeUtils
import java.time.Duration
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * A time range picker with a start time (hours and minutes) and a duration picker.
 * The duration picker shows available options in 5-minute increments, from 5 minutes to 120 minutes.
 *
 * The time range picker supports setting initial values of the start time and end time, and publishing changes through a OnTimeRangeChangedListener callback.
 * The callback is fired with the new times whenever the hour, minute or duration wheel changes.
 */
class SbbTimeRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The end may fall on the next day, in which case it is earlier on the clock than the start.
     */
    interface TimeRangeChangedListener {
        fun onTimeRangeChanged(startTime: LocalTime, endTime: LocalTime)
    }

    /**
     * Inflated with this view as parent, so the three pickers exist before init calls
     * setupPickers.
     */
    private val binding = SbbTimeRangePickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Displayed hour labels use two digits, so 7 becomes "07", while the spoken label for 7 is
     * "7:00".
     */
    private val hourFormatter = NumberPicker.Formatter { hour -> formatHour(context, hour) }
    private val hourAccessibilityFormatter = NumberPicker.Formatter { hour -> hourLabel(hour) }
    private val minuteAccessibilityFormatter = NumberPicker.Formatter { index -> minutePluralLabel(context, index) }
    /**
     * The duration formatters receive a wheel index, not minutes, and pass this instance so the
     * companion functions can convert it through toDuration.
     */
    private val durationFormatter = NumberPicker.Formatter { index -> formatDuration(this, index) }
    private val durationAccessibilityFormatter = NumberPicker.Formatter { index -> formatDurationForAccessibility(this, index) }

    private var listener: TimeRangeChangedListener? = null
    /**
     * These are the defaults shown until setTimeRange is called: 06:00 for 60 minutes, ending at
     * 07:00.
     */
    private var startTime = LocalTime.of(6, 0)
    private var duration = Duration.ofMinutes(60)
    /**
     * These must stay declared above init, because Kotlin runs initializers in order and init
     * already reads them through initializeAsDurationPicker. Declared later, they would still be 0
     * at that point.
     */
    private var maxDurationMinutes = 120L
    private var minuteOffset = 5L

    init {
        setBackgroundResource(ColorIds.white_or_charcoal)
        val horizontalPadding = resources.getDimensionPixelSize(DimenRes.dp16)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        setupPickers()
        // Runs while listener is still null, so no callback fires for the initial values.
        updatePickerValues(animated = false)
    }

    private fun setupPickers() {
        initializeAsHourPicker(binding.startHourPicker) {
            // Replaces only the hour and keeps the current minute; the wheel's range of 0 to 23
            // matches what LocalTime.of accepts.
            startTime = LocalTime.of(it, startTime.minute)
            notifyListener()
        }
        initializeAsMinutePicker(binding.startMinutePicker) {
            startTime = LocalTime.of(startTime.hour, it)
            notifyListener()
        }
        initializeAsDurationPicker(binding.durationPicker) {
            duration = it
            notifyListener()
        }
    }

    private fun notifyListener() {
        listener?.onTimeRangeChanged(startTime = selectedStartTime, endTime = selectedEndTime)
    }

    private fun setupTextInput(picker: NumberPicker, onTextInput: (String) -> Unit) {
        // The picker's internal EditText, looked up by id.
        val inputFilter = picker.findViewById<EditText>(ViewIds.np__numberpicker_input)
        picker.setOnClickListener {
            inputFilter.isEnabled = true

            inputFilter.visibility = View.VISIBLE
            // Each click makes the field transparent, focused and empty, so typed text starts
            // fresh while the wheel stays what the user sees.
            inputFilter.alpha = 0f
            inputFilter.isFocusable = true
            inputFilter.isFocusableInTouchMode = true

            inputFilter.inputType = InputType.TYPE_NULL
            inputFilter.requestFocus()
            inputFilter.setText("")

            // Each click replaces the previous action listener, and returning true marks the
            // action as consumed. The raw text is passed on, and each handler ignores input it
            // cannot parse.
            inputFilter.setOnEditorActionListener { _, _, _ ->
                onTextInput(inputFilter.text.toString())
                true
            }
        }
    }

    //region Time Range
    private fun initializeAsHourPicker(picker: NumberPicker, onValueChanged: (Int) -> Unit) {
        // In the layout editor preview no font resource is loaded, and the typeface is set to
        // null.
        val font = if (picker.isInEditMode) null else ResourcesCompat.getFont(picker.context, FontRes.sbbweb)

        picker.minValue = 0
        picker.maxValue = 23
        // The hour and minute wheels wrap, so scrolling past 23 lands on 0; the duration wheel
        // does not wrap, so 120 minutes never rolls over to 5.
        picker.wrapSelectorWheel = true
        picker.setFormatter(hourFormatter)
        picker.typeface = font
        picker.selectedTypeface = font
        picker.setAccessibilityFormatter(hourAccessibilityFormatter)
        picker.setOnValueChangedListener { _, _, _ ->
            val message = picker.context.getString(StringRes.accessibility_was_selected, hourAccessibilityFormatter.format(picker.value))
            AccessibilityUtils.announce(picker, message)
            onValueChanged(picker.value)
        }

        setupTextInput(picker, HourInputHandler(picker))
    }

    private fun initializeAsMinutePicker(picker: NumberPicker, onValueChanged: (Int) -> Unit) {
        val font = if (picker.isInEditMode) null else ResourcesCompat.getFont(picker.context, FontRes.sbbweb)

        picker.minValue = 0
        // Values are label indices from 0 to 11, not minutes; displayedValues supplies the text,
        // so no formatter is set.
        picker.maxValue = minuteLabels.size - 1
        picker.displayedValues = minuteLabels
        picker.wrapSelectorWheel = true
        picker.typeface = font
        picker.selectedTypeface = font
        picker.setAccessibilityFormatter(minuteAccessibilityFormatter)
        picker.setOnValueChangedListener { _, _, _ ->
            val message = picker.context.getString(StringRes.accessibility_was_selected, minuteAccessibilityFormatter.format(picker.value))
            AccessibilityUtils.announce(picker, message)
            // Converts the index to minutes before storing it, so index 9 becomes 45.
            onValueChanged(picker.value * minuteInterval)
        }

        setupTextInput(picker, MinuteInputHandler(picker))
    }
    //endregion

    //region Duration
    private fun initializeAsDurationPicker(picker: NumberPicker, onValueChanged: (Duration) -> Unit) {
        val font = if (picker.isInEditMode) null else ResourcesCompat.getFont(picker.context, FontRes.sbbweb)

        picker.minValue = 0
        // durationToIndex(120) = (120 - 5) / 5 = 23, which gives 24 steps from 5 to 120 minutes.
        picker.maxValue = durationToIndex(maxDurationMinutes)
        picker.wrapSelectorWheel = false
        picker.setFormatter(durationFormatter)
        picker.typeface = font
        picker.selectedTypeface = font
        picker.setAccessibilityFormatter(durationAccessibilityFormatter)
        picker.setOnValueChangedListener { _, _, newValue ->
            val message = picker.context.getString(StringRes.accessibility_was_selected, durationAccessibilityFormatter.format(newValue))
            AccessibilityUtils.announce(picker, message)
            onValueChanged(toDuration(newValue))
        }

        // Receives this instance because turning typed minutes into an index needs
        // durationToIndex.
        setupTextInput(picker, DurationInputHandler(picker, this))
    }
    //endregion

    /**
     * Sets a [TimeRangeChangedListener] to be notified when the user selects a hour, minute or duration.
     */
    fun setOnTimeRangeChangedListener(timeRangeChangedListener: TimeRangeChangedListener?) {
        listener = timeRangeChangedListener
    }

    /**
     * Configure the [startTime] and [endTime] for this [SbbTimeRangePicker].
     * The duration will be calculated as the difference between [endTime] and [startTime].
     */
    fun setTimeRange(startTime: LocalTime, endTime: LocalTime, animated: Boolean = false) {
        // The start time and duration are stored as given, not snapped to the wheel steps. For
        // example, 06:37 shows the minute label "35" (37 / 5 = 7), while selectedEndTime still
        // uses 06:37.
        this.startTime = startTime
        // The result is negative when the end is earlier on the clock, so a day is added: 23:30 to
        // 00:30 gives -23 hours, then 1 hour.
        val between = Duration.between(startTime, endTime)
        this.duration = if (between.isNegative) between.plusDays(1) else between
        updatePickerValues(animated)
    }

    private fun updatePickerValues(animated: Boolean) {
        if (animated) {
            binding.startHourPicker.m0(startTime.hour)
            binding.startMinutePicker.m0(startTime.minute / minuteInterval)
            binding.durationPicker.m0(durationToIndex(duration.toMinutes()))
        } else {
            binding.startHourPicker.value = startTime.hour
            binding.startMinutePicker.value = startTime.minute / minuteInterval
            binding.durationPicker.value = durationToIndex(duration.toMinutes())
        }

        binding.startHourPicker.updateContentDescription()
        binding.startMinutePicker.updateContentDescription()
        binding.durationPicker.updateContentDescription()
    }

    // Conversion between indices and durations
    private fun durationToIndex(minutes: Long): Int = ((minutes - minuteOffset) / minuteInterval).toInt()
    /**
     * Inverse of durationToIndex: index 0 is 5 minutes and index 23 is 120. durationToIndex
     * truncates, so 62 minutes maps to index 11, which is 60 minutes.
     */
    private fun toDuration(index: Int): Duration = Duration.of(index * minuteInterval + minuteOffset, ChronoUnit.MINUTES)

    /**
     * Returns the selected start time from this [SbbTimeRangePicker].
     */
    val selectedStartTime: LocalTime
        get() = startTime

    /**
     * Returns the selected end time from this [SbbTimeRangePicker], which is the result of the selected start time plus the selected duration.
     */
    val selectedEndTime: LocalTime
        get() = selectedStartTime.plus(duration)

    // region Formatters
    companion object {
        // The label at index i stands for minute i * 5, and it is also the exact text
        // MinuteInputHandler accepts.
        private val minuteLabels = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        // 60 / 12 = 5 minutes per step, which the duration conversions also use, so changing the
        // label count changes both wheels.
        private val minuteInterval = 60 / minuteLabels.size

        private fun hourLabel(hour: Int) = "$hour:00"

        private fun formatHour(context: Context, hour: Int): String {
            // "%02d" pads with the locale built from the language tag string resource, so 9
            // becomes "09".
            return String.format(Locale(context.getString(StringRes.language_tag_simple)), "%02d", hour)
        }

        private fun minutePluralLabel(context: Context, index: Int): String {
            // Passes the label text, for example "05", into the string rather than a number.
            return context.getString(StringRes.minutes_plural, minuteLabels[index])
        }

        private fun formatDuration(picker: SbbTimeRangePicker, index: Int): String {
            return DateTimeUtils.formatDuration(picker.toDuration(index))
        }

        private fun formatDurationForAccessibility(picker: SbbTimeRangePicker, index: Int): String {
            val duration = picker.toDuration(index)
            // toHours truncates and % 60 keeps the remainder, so index 17 is 90 minutes, giving 1
            // hour and 30 minutes.
            val hours = duration.toHours().toInt()
            val minutes = (duration.toMinutes() % 60).toInt()

            // Under an hour only the minutes are spoken, so index 0 reads as 5 minutes. From 60
            // minutes on, both parts are joined by the compound label, even when the minute part
            // is 0, as at 120.
            return if (hours == 0) {
                picker.resources.getQuantityString(PluralsRes.minutes, minutes, minutes)
            } else {
                val hourString = picker.resources.getQuantityString(PluralsRes.hours, hours, hours)
                val minuteString = picker.resources.getQuantityString(PluralsRes.minutes, minutes, minutes)
                return picker.resources.getString(StringRes.label_compound_twopart, hourString, minuteString)
            }
        }
    }
    //endregion

    //region EditText input handlers
    private class HourInputHandler(private val picker: NumberPicker) : (String) -> Unit {
        override fun invoke(str: String) {
            // Non-numeric text is ignored, and numbers are reduced modulo 24, so "25" selects hour
            // 1.
            val hour = str.toIntOrNull() ?: return
            picker.setValueWithNotify(hour % 24)
        }
    }

    private class MinuteInputHandler(private val picker: NumberPicker) : (String) -> Unit {
        override fun invoke(str: String) {
            // Only exact label text matches, so "05" selects index 1 while "5" or "07" is ignored.
            val index = minuteLabels.indexOf(str)
            if (index >= 0) {
                picker.setValueWithNotify(index)
            }
        }
    }

    private class DurationInputHandler(private val picker: NumberPicker, private val timeRangePicker: SbbTimeRangePicker) : (String) -> Unit {
        override fun invoke(str: String) {
            // The text is read as minutes and converted to an index, so "45" selects index 8,
            // since (45 - 5) / 5 = 8.
            val duration = str.toIntOrNull() ?: return
            picker.setValueWithNotify(timeRangePicker.durationToIndex(duration.toLong()))
        }
    }
    //endregion
}
