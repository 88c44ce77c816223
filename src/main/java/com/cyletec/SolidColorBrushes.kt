package com.cyletec

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Stand-in under the minified name the decompiled composables use (`new SolidColorBrushes(color)`): a SolidColor
 * brush of the packed colour, in a form Java can call.
 */
object SolidColorBrushes {
    @JvmStatic
    fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))
}
