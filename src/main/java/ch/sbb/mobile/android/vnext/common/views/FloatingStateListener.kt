package ch.sbb.mobile.android.vnext.common.views

import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2

/**
 * Stand-in written from its caller (FloatingPageIndicatorView's scrollListener, kind 1, and
 * pageChangeListener): scrolling or paging moves the indicator relative to its anchor, so both
 * recompute its floating state.
 */
class FloatingStateListener(
    private val view: FloatingPageIndicatorView,
    private val kind: Int,
) : ViewPager2.OnPageChangeCallback(), ViewTreeObserver.OnScrollChangedListener {

    constructor(view: FloatingPageIndicatorView) : this(view, 0)

    override fun onScrollChanged() {
        view.updateFloatingState()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        view.updateFloatingState()
    }
}
