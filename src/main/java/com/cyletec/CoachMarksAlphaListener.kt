package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksView

/**
 * Stand-in written from its caller (CoachMarksView, kind 0): the coach marks fade with their
 * background.
 */
class CoachMarksAlphaListener(private val view: CoachMarksView, private val kind: Int) : AlphaChangeListener {
    override fun onAlphaChanged(alpha: Float) {
        when (kind) {
            0 -> view.alpha = alpha
        }
    }
}
