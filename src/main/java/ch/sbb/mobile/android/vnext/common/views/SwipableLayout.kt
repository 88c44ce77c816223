package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A list row whose last child (the foreground) can be swiped towards the start to uncover the
 * children below it, e.g. a delete icon. Releasing it after more than half the row's width reports
 * onSwiped to the listener; the foreground always returns to its place on release.
 */
class SwipableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnSwipeListener {
        fun onSwiped()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipable = true
    private var listener: OnSwipeListener? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val foregroundView: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    /** -1 when the start is on the left, 1 for right-to-left layouts. */
    private val startDirection: Float
        get() = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) 1f else -1f

    fun setSwipable(swipable: Boolean) {
        this.swipable = swipable
        if (!swipable) {
            settleForeground()
        }
    }

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val foreground = foregroundView
        if (!swipable || foreground == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                dragging = true
                val dx = event.x - downX
                // The foreground only moves towards the start, never past the row's width.
                foreground.translationX = if (startDirection < 0) {
                    max(-width.toFloat(), min(0f, dx))
                } else {
                    min(width.toFloat(), max(0f, dx))
                }
            }

            MotionEvent.ACTION_UP -> {
                val swiped = dragging && abs(foreground.translationX) > width / 2f
                dragging = false
                settleForeground()
                if (swiped) {
                    listener?.onSwiped()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                settleForeground()
            }
        }
        return true
    }

    private fun settleForeground() {
        foregroundView?.animate()?.translationX(0f)?.start()
    }
}
