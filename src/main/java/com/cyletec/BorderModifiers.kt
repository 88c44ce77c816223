package com.cyletec

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Stand-in for what the decompiled composables call (`BorderModifiers.border(width, brush, shape)`,
 * the border element): Modifier.border(width, brush, shape) in a form Java can call (the served one
 * takes Dp and so carries a mangled name). The width is given in dp as a plain float.
 */
object BorderModifiers {
    @JvmStatic
    fun border(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)
}
