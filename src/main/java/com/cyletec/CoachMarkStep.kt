package com.cyletec

import android.view.View

/**
 * One step of the coach marks: the view it points at, the button, title and text strings, and the
 * arrow from (arrowStartX, 0) to (arrowEndX, arrowEndY) with its curve radius, in the coach marks
 * view's coordinates.
 */
data class CoachMarkStep(
    val anchor: View,
    val buttonText: Int,
    val title: Int,
    val text: Int,
    val arrowStartX: Float,
    val arrowEndX: Float,
    val arrowEndY: Float,
    val arrowRadius: Float,
)
