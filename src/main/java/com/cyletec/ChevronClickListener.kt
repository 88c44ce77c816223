package com.cyletec

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click on the first row of a list drawn by [ChevronItemDecoration], written from its caller:
 * opens the rows between the first and the last one and lays the list out again.
 */
class ChevronClickListener(
    private val decoration: ChevronItemDecoration,
    private val parent: RecyclerView,
    private val itemCount: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        decoration.collapsed = true
        view.setOnClickListener(null)
        parent.adapter?.notifyItemRangeChanged(0, itemCount)
        parent.invalidateItemDecorations()
    }
}
