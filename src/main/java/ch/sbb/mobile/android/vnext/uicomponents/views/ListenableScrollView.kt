/*
 * Extends a nested scroll view to report scroll deltas caused by user gestures, plus one settle
 * callback once scrolling stops. A touch down records the start offset and cancels any pending
 * settle check. Lifting or cancelling the touch starts a polling runnable. onScrollChanged passes
 * deltas to the listener while userScrolling is set, and setScrollY clears that flag until the
 * next move event.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ListenableScrollView
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun onScroll(scrollBy: Int)

        /**
         * Called when the scrolling has been stopped (i.e. animation is has been finished).
         */
        fun onSettled()
    }

    // Starts true so the first scrolls are reported; it is set again only by ACTION_MOVE.
    private var userScrolling = true
    private var scrollListener: ScrollListener? = null
    // Offset from the previous onScrollChanged or touch down, used to compute each delta.
    private var lastScrollY = 0
    private val settleDelayMs: Long = 50L
    private var settleScrollY = 0
    private val settleRunnable = object : Runnable {
        override fun run() {
            // Polls every 50 ms and compares with the previous sample. It reports settled once the
            // position has not changed, otherwise it stores the new position and posts itself
            // again, so a fling keeps it running until the fling stops.
            if (settleScrollY - scrollY == 0) {
                scrollListener?.onSettled()
            } else {
                settleScrollY = scrollY
                postDelayed(this, settleDelayMs)
            }
        }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        if (userScrolling) {
            // The delta is previous minus current, so scrolling from 100 to 130 reports -30.
            scrollListener?.onScroll(lastScrollY - this.scrollY)
        }
        lastScrollY = this.scrollY
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastScrollY = scrollY
                // Removes callbacks to detect proper settlement afterward
                removeCallbacks(settleRunnable)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                settleScrollY = scrollY
                // Callback that checks if the scrolling has been stopped
                postDelayed(settleRunnable, settleDelayMs)
            }
            MotionEvent.ACTION_MOVE -> {
                userScrolling = true
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun setScrollY(value: Int) {
        // Scrolls made through this setter are not reported as onScroll until a move gesture sets
        // the flag again, though lastScrollY keeps tracking them.
        userScrolling = false
        super.setScrollY(value)
    }

    fun setScrollListener(onScrollListener: ScrollListener) {
        this.scrollListener = onScrollListener
    }
}
