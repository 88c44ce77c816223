package com.cyletec

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Stand-in for what the decompiled composables call (`SolidColorBrushes.solidColor(color)`): a SolidColor
 * brush of the packed colour, in a form Java can call.
 */
object SolidColorBrushes {
    @JvmStatic
    fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))
}
