package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksView

/**
 * Stand-in written from its caller (CoachMarksView): kind 0 (background) and kind 1 (button)
 * move on to the next coach mark.
 */
class CoachMarksClickListener(private val view: CoachMarksView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> view.advance()
        }
    }
}
