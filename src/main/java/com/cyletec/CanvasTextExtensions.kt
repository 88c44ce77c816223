package com.cyletec

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * Written from its caller (TransportIconView): draws [text] centred on ([centerX], [centerY]);
 * [bounds] receives the measured text bounds.
 */
fun Canvas.drawText(paint: Paint, text: String, centerX: Float, centerY: Float, bounds: Rect) {
    paint.getTextBounds(text, 0, text.length, bounds)
    drawText(text, centerX - bounds.exactCenterX(), centerY - bounds.exactCenterY(), paint)
}
