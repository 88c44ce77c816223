/*
 * A day, month and year wheel inside a rounded layout, combined into one LocalDate that is passed
 * to a single listener. Construction builds the formatters, configures each NumberPicker's range,
 * font and listeners, then moves the wheels to previousDateTime, which defaults to today. A month
 * or year change first recomputes the day wheel's upper bound and then reads the date for the
 * listener. Each change also refreshes the wheel's content description and announces the formatted
 * value. Tapping a wheel reveals its invisible input field, and typed digits are sent back through
 * setValueWithNotify.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.picker

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.shawnlin.numberpicker.NumberPicker
import ch.sbb.mobile.android.vnext.common.ui.updateContentDescription
import ch.sbb.mobile.android.vnext.common.ui.setValueWithNotify
import ch.sbb.mobile.android.vnext.common.ui.setAccessibilityFormatter
import databinding.SbbDatePickerBinding
import com.cyletec.DatePattern
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import resources.R
import com.cyletec.AccessibilityUtils
import com.cyletec.DateTimeUtils
class SbbDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private fun formatDay(value: Int) = "$value."

        /**
         * The fixed year 2021 and day 1 only build a date whose month name is formatted, so 3
         * gives March's full name. A value outside 1..12 makes LocalDate.of throw.
         */
        private fun formatMonth(value: Int) =
            DateTimeUtils.format(LocalDate.of(2021, value, 1), DatePattern.PATTERN_MONTH_FULL_NAME)

        private fun formatYear(value: Int) = "$value"

        /**
         * This is read once, when the companion is first used. It is both the year wheel's maximum
         * and the upper limit for typed years.
         */
        private val currentYear = LocalDate.now().year
    }

    interface OnDateChangedListener {
        fun onDateChanged(date: LocalDate)
    }

    private var onDateChangedListener: OnDateChangedListener? = null

    private val binding: SbbDatePickerBinding = SbbDatePickerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Captured at construction, its date is the initial value of previousDateTime.
     */
    private val now = LocalDateTime.now()

    private lateinit var dayFormatter: NumberPicker.Formatter
    private lateinit var monthFormatter: NumberPicker.Formatter
    private lateinit var yearFormatter: NumberPicker.Formatter

    /**
     * The date the wheels are moved to by syncPickers. It is replaced through setPreviousDateTime.
     */
    private var previousDateTime: LocalDate = now.toLocalDate()

    /**
     * The formatters must exist before setupPickers hands them to the wheels. Syncing comes last
     * so values are set after each wheel's range, such as 1900..currentYear, is in place.
     */
    init {
        initFormatters()
        setupPickers()
        syncPickers()
    }

    private fun initFormatters() {
        dayFormatter = NumberPicker.Formatter { SbbDatePicker.formatDay(it) }
        monthFormatter = NumberPicker.Formatter { SbbDatePicker.formatMonth(it) }
        yearFormatter = NumberPicker.Formatter { SbbDatePicker.formatYear(it) }
    }

    private fun setupPickers() {
        // In the layout editor preview the font is not loaded and a null typeface is used.
        val typeface = if (isInEditMode) null else ResourcesCompat.getFont(
            context,
            R.font.sbbweb
        )
        with(binding.dayPicker) {
            minValue = 1
            maxValue = 31
            wrapSelectorWheel = true
            setFormatter(dayFormatter)
            setTypeface(typeface)
            setSelectedTypeface(typeface)
            setAccessibilityFormatter(dayFormatter)
            // A day change does not alter the month length, so unlike the other wheels no day
            // range update happens here.
            setOnValueChangedListener { _, _, newVal ->
                binding.dayPicker.updateContentDescription()
                AccessibilityUtils.announce(
                    this, context.getString(
                        R.string.accessibility_was_selected, dayFormatter.format(newVal)
                    )
                )
                onDateChangedListener?.onDateChanged(getSelectedDate())
            }
            // Text that is not a number is dropped by toIntOrNull.
            attachTextInput(this) { value ->
                value.toIntOrNull()?.let { newValue ->
                    setValueWithNotify(newValue)
                }
            }
        }
        with(binding.monthPicker) {
            minValue = 1
            maxValue = 12
            wrapSelectorWheel = true
            setFormatter(monthFormatter)
            setTypeface(typeface)
            setSelectedTypeface(typeface)
            setAccessibilityFormatter(monthFormatter)
            setOnValueChangedListener { _, _, newVal ->
                updateDayRange()
                binding.monthPicker.updateContentDescription()
                AccessibilityUtils.announce(
                    this, context.getString(
                        R.string.accessibility_was_selected, monthFormatter.format(newVal)
                    )
                )
                onDateChangedListener?.onDateChanged(getSelectedDate())
            }
            attachTextInput(this) { value ->
                value.toIntOrNull()?.let { newValue ->
                    setValueWithNotify((newValue - 1).mod(12) + 1)
                }
            }
        }
        with(binding.yearPicker) {
            minValue = 1900
            maxValue = currentYear
            wrapSelectorWheel = false
            setFormatter(yearFormatter)
            setTypeface(typeface)
            setSelectedTypeface(typeface)
            setAccessibilityFormatter(yearFormatter)
            // The announcement formats the picker's current value rather than the callback
            // argument.
            setOnValueChangedListener { _, _, _ ->
                updateDayRange()
                binding.yearPicker.updateContentDescription()
                AccessibilityUtils.announce(
                    this, context.getString(
                        R.string.accessibility_was_selected, yearFormatter.format(value)
                    )
                )
                onDateChangedListener?.onDateChanged(getSelectedDate())
            }
            attachTextInput(this) { value ->
                value.toIntOrNull()?.let { newValue ->
                    if (newValue in 1900..currentYear) {
                        setValueWithNotify(newValue)
                    }
                }
            }
        }
    }

    // Reveals the picker's hidden input field on click so typed digits are passed to onTextInput
    private fun attachTextInput(picker: NumberPicker, onTextInput: (String) -> Unit) {
        // The NumberPicker's own input EditText, looked up by the library's id.
        val text = picker.findViewById<EditText>(R.id.np__numberpicker_input)
        picker.setOnClickListener {
            text.isEnabled = true
            text.visibility = View.VISIBLE
            // Alpha 0 keeps the enabled, focusable field invisible while it takes input.
            text.alpha = 0f
            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.inputType = InputType.TYPE_NULL
            text.requestFocus()
            // The field is cleared so each tap starts a fresh entry. Returning true from the
            // editor listener consumes the action.
            text.setText("")
            text.setOnEditorActionListener { _, _, _ ->
                onTextInput(text.text.toString())
                true
            }
        }
    }

    private fun updateDayRange() {
        // For example, year 2024 with month 2 gives 29, and 2023 gives 28.
        val lengthOfMonth = YearMonth.of(binding.yearPicker.value, binding.monthPicker.value).lengthOfMonth()
        binding.dayPicker.maxValue = lengthOfMonth
    }

    private fun syncPickers() {
        binding.dayPicker.maxValue = 31
        binding.dayPicker.value = previousDateTime.dayOfMonth
        binding.monthPicker.value = previousDateTime.monthValue
        binding.yearPicker.value = previousDateTime.year
        binding.dayPicker.updateContentDescription()
        binding.monthPicker.updateContentDescription()
        binding.yearPicker.updateContentDescription()
        updateDayRange()
    }

    /**
     * LocalDate.of throws if the day exceeds the month's length. This relies on updateDayRange
     * having narrowed the day wheel after month and year changes.
     */
    fun getSelectedDate(): LocalDate {
        val dayNum = binding.dayPicker.value
        val monthNum = binding.monthPicker.value
        val yearNum = binding.yearPicker.value

        return LocalDate.of(yearNum, monthNum, dayNum)
    }

    fun setOnDateChangedListener(changeListener: OnDateChangedListener) {
        onDateChangedListener = changeListener
    }

    /**
     * Stores the date and moves the wheels to it. The change listener is not called directly here.
     */
    fun setPreviousDateTime(previousDate: LocalDate) {
        previousDateTime = previousDate
        syncPickers()
    }
}
