package ch.sbb.mobile.android.vnext.common.views.interlock

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.cyletec.Logger2
import com.cyletec.Logger4
import com.cyletec.ScrollHelper
import kotlin.math.max

class InterlockableRecyclerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs, 0) {
    var interlock: ScrollHelper? = null

    // Returns null and keeps any current interlock when the layout manager supports predictive
    // item animations.
    fun attachInterlock(
        collapsibleView: RoundExpandableView,
        refreshView: SbbSwipeRefreshLayout? = null,
        offsetPx: Int = resources.getDimensionPixelSize(DimenResources2.fancy_tablayout_bottom_offset),
        bottomPaddingPx: Int = 0,
        emptyListLabels: List<TextView?>? = null,
    ): ScrollHelper? {
        if (layoutManager?.supportsPredictiveItemAnimations() == true) {
            Logger2.warn("Predictive item animation interfere with interlock. Use NoPredictiveLinearLayoutManager")
            return null
        }
        // Detach the previous helper's listener and height callbacks so only the new one reacts.
        interlock?.apply {
            (recyclerView as InterlockableRecyclerView).removeOnScrollListener(listener)
            this.collapsibleView.apply {
                onHeightChangedListener = null
                onMaxHeightChangedListener = null
                onMinHeightChangedListener = null
            }
        }

        // The argument order differs here: emptyListLabels comes before bottomPaddingPx.
        interlock = ScrollHelper(collapsibleView, this, refreshView, offsetPx, emptyListLabels, bottomPaddingPx)
        return interlock
    }

    // Only warns; an interlock already attached stays in place.
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        super.setLayoutManager(layout)
        if (layoutManager?.supportsPredictiveItemAnimations() == true) {
            Logger2.warn("Predictive item animation interfere with interlock. Use NoPredictiveLinearLayoutManager")
        }
    }

    // Rows laid out anew (added above the anchored row, or moved by a new padding) move the list
    // without a scroll, and a header height set during this layout pass would be dropped: the
    // header follows once the pass is over.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (interlock != null) post { interlock?.update() }
    }

    // A layout still pending when the list is attached again is requested anew: the window's
    // layout pass that detached its page cleared the flags of its parents (the swipe refresh
    // layout asks for a layout as it is detached), so no later pass would lay the list out and
    // its adapter's updates would stay pending.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLayoutRequested) requestLayout()
    }

    // With an interlock, the padding is at least bottomPaddingPx, raised so the item span,
    // padding, collapsedHeight and offsetPx add up to at least measuredHeight. Example:
    // measuredHeight 1000, items from 0 to 600, collapsedHeight 100, offsetPx 20 give 1000 - 600 -
    // 100 - 20 = 280.
    override fun getPaddingBottom(): Int {
        val interlock = interlock
        if (interlock == null) return super.getPaddingBottom()

        var paddingBottom = interlock.bottomPaddingPx
        val recyclerView = interlock.recyclerView as InterlockableRecyclerView

        // do nothing when the adapter wasn't completely loaded
        if (recyclerView.adapter != null && recyclerView.adapter?.itemCount == recyclerView.childCount) {
            // the last child is taken as the bottom-most view
            var lastChild: View? = null
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            // determine the boundaries of the first and the last child
            val inset = Rect()
            for (index in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(index)
                if (child == null) {
                    Logger4.reportMissingChild()
                    // A missing child yields 0, not bottomPaddingPx.
                    return 0
                } else {
                    lastChild = child
                }
            }
            val lastItemBottom = when (lastChild) {
                null -> 0
                else -> {
                    // inset is shared; its bottom is read before the first child's bounds
                    // overwrite it.
                    layoutManager.getDecoratedBoundsWithMargins(lastChild, inset)
                    inset.bottom
                }
            }

            var firstChild: View? = null
            if (recyclerView.childCount > 0) {
                firstChild = recyclerView.getChildAt(0)
                if (firstChild == null) {
                    Logger4.reportMissingChild()
                    return 0
                }
            }
            val firstItemTop = when (firstChild) {
                null -> 0
                else -> {
                    layoutManager.getDecoratedBoundsWithMargins(firstChild, inset)
                    inset.top
                }
            }

            // calculate the minimum padding (calculated by the RecyclerView measuredHeight which includes
            // the current padding)
            val minimumPadding = recyclerView.measuredHeight - (lastItemBottom - firstItemTop) -
                interlock.collapsibleView.collapsedHeight - interlock.offsetPx
            paddingBottom = max(paddingBottom, minimumPadding)
        }

        return paddingBottom
    }

    // Ignores the view's own top padding. Example: expandedHeight 300, additionalHeight 40,
    // offsetPx 20 give 360.
    override fun getPaddingTop(): Int {
        val interlock = interlock
        if (interlock == null) return super.getPaddingTop()

        return with(interlock.collapsibleView) { expandedHeight + additionalHeight + interlock.offsetPx }
    }
}
