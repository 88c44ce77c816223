/*
 * Builds a date-and-time chooser from three wheel pickers: a day wheel counted relative to today,
 * a 24-hour wheel and a minute wheel in five-minute steps. Construction inflates the layout,
 * captures the current moment once, builds the formatters, configures the wheels and then
 * positions them from previousDateTime. Each wheel change refreshes that wheel's content
 * description, announces its spoken label and reports selectedDateTime to the listener. Tapping a
 * wheel opens its hidden input field, so a typed value can be applied through the same notifying
 * path.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.picker

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.shawnlin.numberpicker.NumberPicker
import ch.sbb.mobile.android.vnext.common.ui.updateContentDescription
import ch.sbb.mobile.android.vnext.common.ui.setValueWithNotify
import ch.sbb.mobile.android.vnext.common.ui.setAccessibilityFormatter
import databinding.SbbDateTimePickerBinding
import com.cyletec.DatePattern
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import resources.R
import com.cyletec.AccessibilityUtils
import com.cyletec.DateTimeUtils
class SbbDateTimePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var dateFormatter: NumberPicker.Formatter
    private lateinit var accessibilityDateFormatter: NumberPicker.Formatter
    private lateinit var hourFormatter: NumberPicker.Formatter
    private lateinit var accessibilityHourFormatter: NumberPicker.Formatter
    private lateinit var accessibilityMinuteFormatter: NumberPicker.Formatter

    private var changeListener: OnDateTimeChangedListener? = null

    private val binding: SbbDateTimePickerBinding
    /**
     * Captured once at construction. Every day index and selectedDateTime are counted from it, so
     * a picker kept open past midnight still treats the construction day as today.
     */
    private val now: LocalDateTime
    /**
     * The moment the wheels are positioned from. It defaults to now until setPreviousDateTime
     * replaces it.
     */
    private var previousDateTime: LocalDateTime

    init {
        binding = SbbDateTimePickerBinding.inflate(LayoutInflater.from(context), this)

        now = LocalDateTime.now()
        previousDateTime = now
        // Must run before setupPickers, which passes these lateinit formatters to the wheels;
        // reversing the order would throw on first access.
        initFormatters()
        setupPickers()
        updatePickers()
    }

    private fun initFormatters() {
        val todayValue = now.toLocalDate()

        // Day index value maps to today plus (value - 365) days, so 366 is tomorrow and 364 is
        // yesterday. Index 365 shows the today label instead of a date.
        dateFormatter = NumberPicker.Formatter { value ->
            val date = todayValue.plusDays((value - todayOffset).toLong())
            if (value != todayOffset) DateTimeUtils.formatDate(
                date, DatePattern.PATTERN_WEEKDAY_DAY_MONTH, context
            ) else context.getString(R.string.label_datetimepicker_today)

        }

        accessibilityDateFormatter = NumberPicker.Formatter { value ->
            val date = todayValue.plusDays((value - todayOffset).toLong())
            if (value != todayOffset) DateTimeUtils.formatAccessibilityDate(date)
            else context.getString(R.string.label_datetimepicker_today)
        }

        // Pads hours to two digits using the locale built from the language_tag_simple string, so
        // 7 shows as "07".
        hourFormatter = NumberPicker.Formatter { value ->
            String.format(
                Locale(context.getString(R.string.language_tag_simple)),
                "%02d",
                value
            )
        }

        accessibilityHourFormatter = NumberPicker.Formatter { value -> "$value:00" }

        // The value is an index into minuteLabels, so index 3 is spoken with the label "15".
        accessibilityMinuteFormatter =
            NumberPicker.Formatter { value -> context.getString(R.string.minutes_plural, minuteLabels[value]) }
    }

    private fun setupPickers() {
        val typeface = if (isInEditMode) null else ResourcesCompat.getFont(context, R.font.sbbweb)

        binding.datePicker.apply {
            minValue = 0
            // 0..730 spans 365 days before and 365 days after today, with today at index 365.
            maxValue = 730
            wrapSelectorWheel = false
            setFormatter(dateFormatter)
            setTypeface(typeface)
            setSelectedTypeface(typeface)
            setAccessibilityFormatter(accessibilityDateFormatter)
            setOnValueChangedListener { _, _, newVal ->
                binding.datePicker.updateContentDescription()
                AccessibilityUtils.announce(
                    this@apply,
                    context.getString(
                        R.string.accessibility_was_selected, accessibilityDateFormatter.format(newVal)
                    )
                )
                changeListener?.onDateTimeChanged(selectedDateTime)
            }
            // Typed numbers are day offsets from today: "2" selects index 367, two days ahead, and
            // "-1" selects yesterday. Non-numeric text is ignored.
            attachTextInput(this@apply) { input ->
                input.toIntOrNull()?.let { setValueWithNotify(it + todayOffset) }
            }
        }

        binding.hourPicker.apply {
            minValue = 0
            maxValue = 23
            wrapSelectorWheel = true
            setFormatter(hourFormatter)
            setTypeface(typeface)
            setSelectedTypeface(typeface)
            setAccessibilityFormatter(accessibilityHourFormatter)
            setOnValueChangedListener { _, _, newVal ->
                binding.hourPicker.updateContentDescription()
                AccessibilityUtils.announce(
                    this@apply,
                    context.getString(
                        R.string.accessibility_was_selected, accessibilityHourFormatter.format(newVal)
                    )
                )
                changeListener?.onDateTimeChanged(selectedDateTime)
            }
            // Typed hours wrap modulo 24, so "25" selects hour 1.
            attachTextInput(this@apply) { input ->
                input.toIntOrNull()?.let { setValueWithNotify(it % 24) }
            }
        }

        binding.minutePicker.apply {
            minValue = 0
            maxValue = minuteLabels.size - 1
            displayedValues = minuteLabels
            wrapSelectorWheel = true
            setTypeface(typeface)
            setSelectedTypeface(typeface)
            setAccessibilityFormatter(accessibilityMinuteFormatter)
            // Reads the wheel's current value for the announcement rather than the callback's new
            // value.
            setOnValueChangedListener { _, _, _ ->
                binding.minutePicker.updateContentDescription()
                AccessibilityUtils.announce(
                    this@apply,
                    context.getString(
                        R.string.accessibility_was_selected,
                        accessibilityMinuteFormatter.format(value)
                    )
                )
                changeListener?.onDateTimeChanged(selectedDateTime)
            }
            // Input must match a label exactly: "15" selects index 3, while "5" or "7" match
            // nothing and are ignored.
            attachTextInput(this@apply) { input ->
                minuteLabels.indexOf(input).takeIf { it >= 0 }?.let { setValueWithNotify(it) }
            }
        }
    }

    /**
     * On each tap, reveals the wheel's built-in input field as fully transparent with TYPE_NULL
     * input, focuses it and clears it. Its editor action then hands the text to onTextInput and
     * consumes the event.
     */
    private fun attachTextInput(picker: NumberPicker, onTextInput: (String) -> Unit) {
        val editText = picker.findViewById<EditText>(R.id.np__numberpicker_input)
        picker.setOnClickListener {
            editText.apply {
                isEnabled = true
                visibility = VISIBLE
                alpha = 0f
                isFocusable = true
                isFocusableInTouchMode = true
                inputType = InputType.TYPE_NULL
                requestFocus()
                setText("")
                setOnEditorActionListener { _, _, _ ->
                    onTextInput(text.toString())
                    true
                }
            }
        }
    }

    private fun updatePickers() {
        // set current values
        binding.datePicker.value = (todayOffset + ChronoUnit.DAYS.between(now.toLocalDate(), previousDateTime.toLocalDate())).toInt()
        binding.hourPicker.value = previousDateTime.hour
        // Minutes round down to the step, so 37 gives index 7, shown as "35".
        binding.minutePicker.value = previousDateTime.minute / minuteStep

        binding.datePicker.updateContentDescription()
        binding.hourPicker.updateContentDescription()
        binding.minutePicker.updateContentDescription()
    }

    val selectedDateTime: LocalDateTime
        get() {
            // Starts from now, shifts by the day offset and replaces the hour and minute. Seconds
            // and nanoseconds still come from now.
            val daysOffset = binding.datePicker.value - todayOffset
            val hour = binding.hourPicker.value
            val minute = binding.minutePicker.value * minuteStep
            return now.plusDays(daysOffset.toLong()).withHour(hour).withMinute(minute)
        }

    fun setOnDateTimeChangedListener(changeListener: OnDateTimeChangedListener) {
        this.changeListener = changeListener
    }

    /**
     * Repositions all three wheels from the given value and refreshes their content descriptions.
     */
    fun setPreviousDateTime(previousDateTime: LocalDateTime) {
        this.previousDateTime = previousDateTime
        updatePickers()
    }

    /**
     * Days before the day of [minimumDateTime] are no longer selectable; the time of day is not
     * limited.
     */
    fun setMinimumDateTime(minimumDateTime: LocalDateTime) {
        // Clamped into 0..maxValue. A minimum of yesterday gives 364, and one more than 365 days
        // back gives 0.
        val index = todayOffset + ChronoUnit.DAYS.between(now.toLocalDate(), minimumDateTime.toLocalDate())
        binding.datePicker.minValue = index.coerceIn(0L, binding.datePicker.maxValue.toLong()).toInt()
    }

    /**
     * Days after the day of [maximumDateTime] are no longer selectable; the time of day is not
     * limited.
     */
    fun setMaximumDateTime(maximumDateTime: LocalDateTime) {
        val index = todayOffset + ChronoUnit.DAYS.between(now.toLocalDate(), maximumDateTime.toLocalDate())
        // Clamped between the current minValue and 730, so the maximum never falls below the
        // minimum.
        binding.datePicker.maxValue = index.coerceIn(binding.datePicker.minValue.toLong(), 730L).toInt()
    }

    interface OnDateTimeChangedListener {
        /**
         * Each call in this class passes selectedDateTime, which is non-null.
         */
        fun onDateTimeChanged(dateTime: LocalDateTime?)
    }

    companion object {
        /**
         * Index of today on the day wheel, and the number of days selectable on either side of it.
         */
        private const val todayOffset = 365
        private val minuteLabels = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        /**
         * 60 / 12 = 5 minutes per label. The labels must stay evenly spaced and divide the hour
         * for this step to match them.
         */
        private val minuteStep: Int
            get() = 60 / minuteLabels.size
    }
}
