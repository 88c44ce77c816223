/*
 * Shows an analog clock whose three hand images are rotated to match a LocalTime. While the view
 * is attached and the view tree has a lifecycle owner, a coroutine job runs a ClockTickTask, and
 * onDetachedFromWindow cancels that job. dispatchDraw hides children above row clipFrom, and
 * onMeasure turns wrap_content sizes into a square.
 */
package ch.sbb.mobile.android.vnext.common.views.cockpit

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.graphics.withSave
import com.cyletec.CardViews
import com.cyletec.ClockTickTask
import kotlinx.coroutines.Job
import com.cyletec.LayoutIds4
import com.cyletec.ViewIds
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.cyletec.dp
import com.cyletec.launchCoroutine
import com.cyletec.lifecycleScope
import java.time.LocalTime
import java.time.temporal.ChronoField

import androidx.viewbinding.ViewBindings
class ClockView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val hands: CardViews
    private var tickJob: Job? = null

    var clipFrom = 0

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_clock, this)
        ViewBindings.findChildViewById<ImageView>(this, ViewIds.clockFace)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.clockFace))
        val hourHand = ViewBindings.findChildViewById<ImageView>(this, ViewIds.clockHandHours)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.clockHandHours))
        val minuteHand = ViewBindings.findChildViewById<ImageView>(this, ViewIds.clockHandMinutes)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.clockHandMinutes))
        val secondHand = ViewBindings.findChildViewById<ImageView>(this, ViewIds.clockHandSeconds)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.clockHandSeconds))
        hands = CardViews(this, hourHand, minuteHand, secondHand, 15)
    }

    fun setTime(time: LocalTime) {
        // The hour hand turns 30 degrees per hour, including the minute and second fractions:
        // 3:30:00 gives 3.5 × 30 = 105. Hours 12 to 23 give angles past 360, which look the same
        // as 12 hours earlier.
        val hourFromMinutes = time.hour.toFloat() + (time.minute / 60f)
        val hourFromSeconds = hourFromMinutes + (time.second / 3600f)
        val hourRotation = hourFromSeconds * 30f
        // The minute hand jumps in whole minutes, 6 degrees each; seconds are not added.
        val minuteRotation = time.minute.toFloat() * 6f
        val secondRotation = time.second +
            time.get(ChronoField.MILLI_OF_SECOND) / 1000f
        // The seconds hand completes its turn at 58 seconds and then holds at 360: 29.0 s gives
        // 180 degrees, and 59.5 s is capped at 360.
        val secondsAccelerated = kotlin.math.min(360f, secondRotation / 58f * 360f)
        (hands.hourHand as ImageView).rotation = hourRotation
        (hands.minuteHand as ImageView).rotation = minuteRotation
        (hands.secondHand as ImageView).rotation = secondsAccelerated
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.withSave {
            // withSave restores the canvas afterward; changing clipFrom needs a redraw before it
            // shows.
            clipRect(0, clipFrom, width, height)
            super.dispatchDraw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner in the view tree no job starts, and the hands stay where
        // setTime last put them.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            tickJob = launchCoroutine(
                lifecycleOwner.lifecycleScope(),
                null,
                50L,
                ClockTickTask(lifecycleOwner, this, null, 0),
                5
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the reference means a later attach starts a fresh job.
        tickJob?.cancel(null)
        tickJob = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If both dimensions wrap, the view is a fixed 150.dp square. If only the height wraps,
        // the width spec is used for both, so the height follows the width; if only the width
        // wraps, the reverse applies. Missing layout params fall through to the last branch.
        if (layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val defaultSize = MeasureSpec.makeMeasureSpec(150.dp(context).toInt(), MeasureSpec.EXACTLY)
            super.onMeasure(defaultSize, defaultSize)
        } else if (layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else if (layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setSecondsHandColor(@ColorRes colorRes: Int) {
        (hands.secondHand as ImageView).run {
            // SRC_IN keeps the hand image's alpha and replaces its colors with the resolved color.
            colorFilter = PorterDuffColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN)
        }
    }

    companion object {
        // Lets the tick task move the hands
        @JvmStatic
        fun updateTime(view: ClockView, time: LocalTime) {
            view.setTime(time)
        }
    }

}
