package com.cyletec

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Stand-in for what the decompiled composables call: Modifier.shadow(elevation, shape)
 * in a form Java can call (the served one takes Dp and so carries a mangled name). The callers pass
 * the default mask 24 or 28 (the colours, and in 28 also clip, at their defaults), so the served
 * defaults apply; clip is taken only when its bit (4) is clear.
 */
object ShadowModifiers {
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, clip: Long, defaults: Int): Modifier =
        if (defaults and 4 != 0) modifier.shadow(elevation.dp, shape) else modifier.shadow(elevation.dp, shape, clip != 0L)
}
