/*
 * Keeps a coach-mark overlay in step with layout. On each layout change of the observed view, mode
 * 0 asks the background view to highlight the anchor again. Any other mode resizes and repositions
 * the anchor so it covers the observed view.
 */
package com.cyletec

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksBackgroundView
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.ConnectionDetailCoachMarksView

class CoachMarkLayoutListener(
    @JvmField val detailView: ConnectionDetailCoachMarksView,
    @JvmField val anchorView: View,
    @JvmField val mode: Int
) : View.OnLayoutChangeListener {
    public override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (mode) {
            0 -> (detailView.binding.background as CoachMarksBackgroundView).highlight(anchorView)
            else -> {
                // Both positions are screen coordinates, so their difference is v's offset inside
                // detailView. For example, v at (300, 500) and detailView at (0, 200) give a left
                // margin of 300 and a top margin of 300.
                val viewPos = IntArray(2)
                v.getLocationOnScreen(viewPos)
                val layoutPos = IntArray(2)
                detailView.getLocationOnScreen(layoutPos)
                val anchorViewLayoutParams = anchorView.getLayoutParams() as ConstraintLayout.LayoutParams
                anchorViewLayoutParams.height = v.getHeight()
                anchorViewLayoutParams.width = v.getWidth()
                anchorViewLayoutParams.setMargins(
                    viewPos.get(0) - layoutPos.get(0),
                    viewPos.get(1) - layoutPos.get(1),
                    anchorViewLayoutParams.rightMargin,
                    anchorViewLayoutParams.bottomMargin
                )
                // Setting the params back on the view makes it request a new layout with the new
                // size and margins.
                anchorView.setLayoutParams(anchorViewLayoutParams) }
        }
    }
}
