/*
 * A NestedScrollView that passes scroll deltas to one listener while a touch drag is under way.
 * ACTION_DOWN stores the current position and cancels a pending settle task. ACTION_MOVE marks
 * dragging, and lifting or cancelling schedules the settle task 50 ms later. A call to setScrollY
 * clears dragging, so scrolls set from code are not reported.
 */
package ch.sbb.mobile.android.vnext.common.views.interlock

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.cyletec.ScrollDeltaListener
import com.cyletec.SettleRunnable

class ListenableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs, 0) {
    private var isDragging = false

    private var scrollListener: ScrollDeltaListener? = null

    private val delayMillis = 50L

    private var previousScrollY = 0

    private val settleRunnable = SettleRunnable(this, 22)

    override fun setScrollY(value: Int) {
        isDragging = false
        super.setScrollY(value)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        if (this.isDragging) {
            // The delta is the previous minus the current offset: scrolling from 100 to 130
            // reports -30.
            this.scrollListener?.onScrollDelta(previousScrollY - scrollY)
        }

        previousScrollY = scrollY
    }

    private var lastReleaseScrollY = 0
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.previousScrollY = scrollY

                // Cancels a settle task still pending from an earlier release, so it does not run
                // while a new touch is in progress.
                removeCallbacks(settleRunnable)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastReleaseScrollY = scrollY
                postDelayed(settleRunnable, delayMillis)
            }

            MotionEvent.ACTION_MOVE -> {
                // Nothing here clears this on release, so scroll changes after the finger lifts
                // are still reported until setScrollY is called.
                isDragging = true
            }
        }

        return super.onTouchEvent(ev)
    }

    fun setScrollListener(onScrollListener: ScrollDeltaListener) {
        scrollListener = onScrollListener
    }
}
