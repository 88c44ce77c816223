package util

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Stand-in written from its caller (TrainFormationView, which passes taps on to its parent): an
 * up event counts as a tap when it lies within the touch slop of the down position and comes
 * before the long-press timeout, the limits a view itself uses to tell a click from a drag or a
 * long click.
 */
object TouchUtil {

    @JvmStatic
    fun isTap(event: MotionEvent, context: Context, downX: Float, downY: Float, downTime: Long): Boolean {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        return abs(event.x - downX) <= touchSlop &&
            abs(event.y - downY) <= touchSlop &&
            event.eventTime - downTime < ViewConfiguration.getLongPressTimeout()
    }
}
