package ch.sbb.mobile.android.vnext.common.views.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import com.cyletec.BuyButtonViews
import com.cyletec.ClickHandler
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DispatchAdapter2
import com.cyletec.DispatchAdapter2 as DispatchingLambda
import com.cyletec.ErrorReporter2
import com.cyletec.FontResources
import com.cyletec.IndexedCallback
import com.cyletec.LayoutIds4
import com.cyletec.Log2
import com.cyletec.PickerClickAction
import com.cyletec.PickerFormatter
import com.cyletec.TimeRangeChangeListener
import com.cyletec.TimeRangePickerDialogFragment
import com.cyletec.TimeTextFormatter
import com.cyletec.ValueRef
import com.cyletec.ViewIds
import com.shawnlin.numberpicker.NumberPicker
import ch.sbb.mobile.android.vnext.common.ui.setAccessibilityFormatter
import ch.sbb.mobile.android.vnext.common.ui.x
import java.time.Duration
import java.time.LocalTime
import java.time.temporal.ChronoUnit

import androidx.viewbinding.ViewBindings
/**
 * Start time and duration picked on three wheels: start hour, start minute in 5-minute steps, and
 * duration from 5 to 120 minutes in 5-minute steps.
 */
class SbbTimeRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RoundConstraintLayout(context, attrs, 0, 0) {

    companion object {
        private val MINUTE_OPTIONS = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        /**
         * 60 / 12 = 5, so wheel index i on the minute and duration pickers means i * 5 minutes.
         */
        private val MINUTE_STEP = 60 / MINUTE_OPTIONS.size
    }

    /**
     * Inflates the layout and fails at once if any expected child is missing. The two headings are
     * only checked, not kept.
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

    private val accessibilityHourFormatter = Log2(27)
    private val accessibilityMinuteFormatter = TimeTextFormatter(2, context)
    private val durationFormatter = PickerFormatter(this, 1)

    var startTime: LocalTime = LocalTime.of(6, 0)
    var duration: Duration = Duration.ofMinutes(60)
    /**
     * In minutes. Duration index 0 stands for this value, not for zero.
     */
    private val minDuration: Long = 5
    private var timeRangeChangedListener: TimeRangeChangeListener? = null

    init {
        val hourFormatter = TimeTextFormatter(1, context)
        val durationLabelFormatter = PickerFormatter(this, 0)

        setBackgroundResource(ColorResources2.white_or_charcoal)
        val padding = resources.getDimensionPixelSize(DimenResources2.dp16)
        setPadding(padding, 0, padding, 0)

        with(pickers.startHourPicker as NumberPicker) {
            val onValueChanged = IndexedCallback(this@SbbTimeRangePicker, 0)
            val font: Typeface? = if (isInEditMode) null else resources.getFont(FontResources.sbbweb)
            minValue = 0
            maxValue = 23
            wrapSelectorWheel = true
            setFormatter(hourFormatter)
            setTypeface(font)
            setSelectedTypeface(font)
            setAccessibilityFormatter(accessibilityHourFormatter)
            setOnValueChangedListener(DispatchingLambda(this, this@SbbTimeRangePicker, onValueChanged, 11))
            val clickAction = PickerClickAction(this, 6)
            setOnClickListener(
                ClickHandler(2, findViewById<EditText?>(ViewIds.np__numberpicker_input), clickAction)
            )
        }
        with(pickers.startMinutePicker as NumberPicker) {
            val onValueChanged = IndexedCallback(this@SbbTimeRangePicker, 1)
            val font: Typeface? = if (isInEditMode) null else resources.getFont(FontResources.sbbweb)
            minValue = 0
            maxValue = 11
            displayedValues = MINUTE_OPTIONS
            wrapSelectorWheel = true
            setTypeface(font)
            setSelectedTypeface(font)
            setAccessibilityFormatter(accessibilityMinuteFormatter)
            setOnValueChangedListener(DispatchingLambda(this, this@SbbTimeRangePicker, onValueChanged, 12))
            val clickAction = PickerClickAction(this, 7)
            setOnClickListener(
                ClickHandler(2, findViewById<EditText?>(ViewIds.np__numberpicker_input), clickAction)
            )
        }
        with(pickers.durationPicker as NumberPicker) {
            val onValueChanged = IndexedCallback(this@SbbTimeRangePicker, 2)
            val font: Typeface? = if (isInEditMode) null else resources.getFont(FontResources.sbbweb)
            minValue = 0
            // (120 - 5) / 5 = 23, so indexes 0..23 cover 5..120 minutes.
            maxValue = ((120L - minDuration) / MINUTE_STEP).toInt()
            // No wrapping, so scrolling past 120 minutes does not jump back to 5.
            wrapSelectorWheel = false
            setFormatter(durationLabelFormatter)
            setTypeface(font)
            setSelectedTypeface(font)
            setAccessibilityFormatter(durationFormatter)
            setOnValueChangedListener(DispatchingLambda(this, this@SbbTimeRangePicker, onValueChanged, 13))
            val clickAction = DispatchAdapter2(20, this, this@SbbTimeRangePicker)
            setOnClickListener(
                ClickHandler(2, findViewById<EditText?>(ViewIds.np__numberpicker_input), clickAction)
            )
        }
        // Runs after every range above is set, so the default start and duration land inside those
        // ranges.
        syncPickers()
    }

    val selectedStartTime: LocalTime get() = startTime
    /**
     * LocalTime wraps at midnight: 23:30 plus 60 minutes gives 00:30.
     */
    val selectedEndTime: LocalTime get() = selectedStartTime.plus(duration)

    fun setOnTimeRangeChangedListener(listener: TimeRangeChangeListener?) {
        timeRangeChangedListener = listener
    }

    /**
     * A null listener makes this a no-op. Any other listener must be a DispatchingLambda whose
     * first two fields are ValueRef and whose third is a TimeRangePickerDialogFragment, or the
     * casts throw ClassCastException.
     */
    fun notifyTimeRangeChanged() {
        val startTime = selectedStartTime
        val endTime = selectedEndTime
        val listener = timeRangeChangedListener
        if (listener != null) {
            // Stores the new range in the listener's holders and hands it on to the dialog.
            val callback = listener as DispatchingLambda
            val startRef = callback.first as ValueRef
            val endRef = callback.second as ValueRef
            val dialog = callback.third as TimeRangePickerDialogFragment
            startRef.value = startTime
            endRef.value = endTime
            dialog.updateTimeRange(startRef.value as LocalTime, endTime)
        }
    }

    /**
     * Pushes startTime and duration onto the wheels. Minutes off the 5-minute grid round down:
     * 06:07 selects index 1 ("05"). The default 60 minutes gives duration index (60 - 5) / 5 = 11.
     */
    fun syncPickers() {
        (pickers.startHourPicker as NumberPicker).value = startTime.hour
        (pickers.startMinutePicker as NumberPicker).value = startTime.minute / MINUTE_STEP
        (pickers.durationPicker as NumberPicker).value = ((duration.toMinutes() - minDuration) / MINUTE_STEP).toInt()
        (pickers.startHourPicker as NumberPicker).x()
        (pickers.startMinutePicker as NumberPicker).x()
        (pickers.durationPicker as NumberPicker).x()
    }

    /**
     * Inverse of the duration index in syncPickers: index 0 gives 5 minutes, 11 gives 60, 23 gives
     * 120.
     */
    fun durationAt(index: Int): Duration {
        val value = index * MINUTE_STEP + minDuration
        return Duration.of(value, ChronoUnit.MINUTES)
    }
}
