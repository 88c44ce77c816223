package com.cyletec

/**
 * Written from its callers (DarkenerView, CoachMarksBackgroundView): told each new alpha while the
 * view fades.
 */
fun interface AlphaChangeListener {
    fun onAlphaChanged(alpha: Float)
}
