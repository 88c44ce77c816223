package com.cyletec

import android.view.View

/**
 * Stand-in written from its caller (ConnectionDetailCoachMarksView): one coach mark, the view it
 * points at, its title and text, and the layout listener the overlay attaches to that view.
 */
class CoachMark(
    val anchorView: View,
    val title: CharSequence?,
    val text: CharSequence?,
) {
    var layoutListener: View.OnLayoutChangeListener? = null
}
