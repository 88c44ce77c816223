package com.cyletec

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Stand-in under the minified name the decompiled composables use (`new r29(color)`): a SolidColor
 * brush of the packed colour, in a form Java can call.
 */
object r29 {
    @JvmStatic
    fun a(color: Long): Brush = SolidColor(Color(color.toULong()))
}
