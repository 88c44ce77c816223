package com.cyletec

import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout

/**
 * Stand-in written from its caller (PickPlaceLayout, kind 2): while the suggestion list scrolls,
 * the background follows its last row at once.
 */
class ScrollListener(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            2 -> (owner as PickPlaceLayout).animateToBottom(false)
        }
    }
}
