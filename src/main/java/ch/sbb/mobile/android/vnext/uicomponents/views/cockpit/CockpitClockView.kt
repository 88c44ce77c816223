/*
 * Draws an analogue clock by rotating three hand views to the current local time while the view is
 * attached to a window. Attaching starts a fixed-rate timer whose task computes the three angles
 * off the main thread and posts them back to the view. Detaching, or a tick that finds the view
 * detached, cancels that timer and clears the field.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.cockpit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ck.TimerFactory
import db.CockpitClockBinding
import java.time.LocalTime
import java.time.temporal.ChronoField
import java.util.Timer
import java.util.TimerTask

class CockpitClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CockpitClockBinding
    /**
     * Non-null only between attach and detach, and each attach creates a new timer.
     */
    private var timer: Timer? = null

    init {
        binding = CockpitClockBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        timer = TimerFactory.create(null, false).apply {
            // No initial delay and a 50 ms period, so the first update is immediate and later ones
            // come about twenty times a second.
            scheduleAtFixedRate(
                object :
                    TimerTask() {
                    override fun run() {
                        // This check stops updates even when a tick fires after the view has left
                        // the window.
                        if (isAttachedToWindow) {
                            setTime(LocalTime.now())
                        } else {
                            timer?.cancel()
                            timer = null
                        }
                    }
                },
                0,
                50L
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    private fun setTime(time: LocalTime) {
        // Degrees with 30 per hour plus minute and second fractions, e.g. 3:30:00 gives (3 + 0.5)
        // * 30 = 105; afternoon hours exceed 360, and 15:30 gives 465, which points the same way.
        val hour = ((time.hour + time.minute / 60f + time.second / 3600f) * 30f)
        // Only whole minutes count, so the minute hand steps once a minute, e.g. 30 minutes gives
        // 180 degrees.
        val minute = (time.minute * 6f)
        // The second hand completes its turn in 58 seconds and then rests at the top.
        val second = minOf(
            360f,
            (time.second + time.get(ChronoField.MILLI_OF_SECOND) / 1000f) / 58f * 360f
        )
        val binding = binding

        // The task runs on the timer's thread, so the rotations are applied through the view's
        // message queue.
        post {
            setHandRotations(binding, hour, minute, second)
        }
    }

    private fun setHandRotations(binding: CockpitClockBinding, hour: Float, minute: Float, second: Float) {
        binding.hourHand.rotation = hour
        binding.minuteHand.rotation = minute
        binding.secondHand.rotation = second
    }
}
