/*
 * Draws an analog clock by rotating the hour, minute and second hand views from the inflated
 * binding. While attached, a periodic job on the view tree's lifecycle scope reads the current
 * local time every 50 ms and calls setTime, but only once the owner is at least STARTED. Detaching
 * cancels the job; if no lifecycle owner is found at attach, the hands stay where they are.
 */
package ch.sbb.mobile.android.vnext.common.views.cockpit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import databinding.CockpitClockBinding
import extensions.launchPeriodic
import java.time.LocalTime
import java.time.temporal.ChronoField
import kotlin.math.min
import kotlinx.coroutines.Job

class CockpitClockView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = CockpitClockBinding.inflate(LayoutInflater.from(context), this)

    private var updateJob: Job? = null

    // Example: at 29.0 s the second hand sits at 29/58*360 = 180°, and from 58 s up to 59.999 s it
    // is capped at 360°, the same position as 0°.
    private fun setTime(localTime: LocalTime) {
        // The hour hand turns 30° per hour including the elapsed fraction, so 14:30:00 gives (14 +
        // 0.5) * 30 = 435°, drawn the same as 75°.
        val hour = (localTime.hour + localTime.minute / 60f + localTime.second / 3600f) * 30
        // The minute hand jumps 6° per whole minute and ignores seconds.
        val minute = (localTime.minute * 6).toFloat()
        // The second hand completes its turn within 58 seconds and then rests at the top
        val second = min(360f, (localTime.second + localTime[ChronoField.MILLI_OF_SECOND] / 1000f) / 58f * 360)
        binding.hourHand.rotation = hour
        binding.minuteHand.rotation = minute
        binding.secondHand.rotation = second
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.let { lco ->
            updateJob = lco.lifecycleScope.launchPeriodic(delayMillis = 50) {
                // While the owner is below STARTED, this suspends instead of updating, so hidden
                // screens skip redraws.
                lco.withStateAtLeast(Lifecycle.State.STARTED) {
                    setTime(LocalTime.now())
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without the cancel the loop would keep running on the owner's scope after the view
        // leaves the window; clearing the field lets a later attach start afresh.
        updateJob?.cancel()
        updateJob = null
    }
}
