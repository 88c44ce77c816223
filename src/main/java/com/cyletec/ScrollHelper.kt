package com.cyletec

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.HeightChangedListener
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView

/**
 * Written from its callers (InterlockableRecyclerView.attachInterlock, which detaches the scroll
 * listener and the three height listeners of a previous helper and pads the list by the header's
 * heights; ConnectionDetailListFragment through TaskRunnable6, which sets headerOffset and calls
 * update): interlocks a collapsible header with the list scrolling under it. Scrolling the list
 * collapses the header by the distance scrolled, and scrolling back to the top expands it again.
 * The refresh indicator starts below the header, and the empty-list labels stay centred in the
 * part of the list that the header leaves free.
 */
class ScrollHelper(
    @JvmField val collapsibleView: RoundExpandableView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val refreshView: SbbSwipeRefreshLayout?,
    @JvmField val offsetPx: Int,
    @JvmField val emptyListLabels: List<TextView?>?,
    @JvmField val bottomPaddingPx: Int,
) {
    /** Extra distance from the top of the list to the header, set by screens whose header overlaps. */
    @JvmField
    var headerOffset: Int = 0

    @JvmField
    val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update()
        }
    }

    init {
        recyclerView.addOnScrollListener(listener)
        collapsibleView.onHeightChangedListener = HeightChangedListener { height, _ -> placeBelowHeader(height) }
        // A new expanded or collapsed height changes the list's padding, so it is laid out again.
        collapsibleView.onMaxHeightChangedListener = MaxHeightChangedListener {
            recyclerView.requestLayout()
            update()
        }
        collapsibleView.onMinHeightChangedListener = MinHeightChangedListener {
            recyclerView.requestLayout()
            update()
        }
    }

    /**
     * Sets the header's height from how far the list is scrolled: expanded at the top, collapsed
     * once the list has scrolled by the difference of the two heights. The header clamps the
     * height to its own range.
     */
    fun update() {
        val target = collapsibleView.expandedHeight - recyclerView.computeVerticalScrollOffset()
        collapsibleView.adjustHeight(target - collapsibleView.currentCollapsibleViewHeight)
        placeBelowHeader(collapsibleView.currentCollapsibleViewHeight)
    }

    private fun placeBelowHeader(height: Int) {
        val headerBottom = height + collapsibleView.additionalHeight + offsetPx + headerOffset
        refreshView?.let { refresh ->
            // The indicator keeps its own travel distance and starts at the header's bottom.
            val travel = refresh.progressViewEndOffset - refresh.progressViewStartOffset
            refresh.setProgressViewOffset(false, headerBottom, headerBottom + travel)
        }
        emptyListLabels?.forEach { label -> label?.translationY = headerBottom / 2f }
    }
}
