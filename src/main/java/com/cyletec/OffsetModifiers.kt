package com.cyletec

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stand-in for what the decompiled composables call: Modifier.offset(x, y) with its
 * default mask (1: x, 2: y left at 0), and the absolute offset of the callers' offset element
 * (`new fq6(x, y, false)`), in a form Java can call (the served ones take Dp and so carry mangled
 * names). Offsets are given in dp as plain floats.
 */
object OffsetModifiers {
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier =
        modifier.offset(if (defaults and 1 != 0) 0.dp else x.dp, if (defaults and 2 != 0) 0.dp else y.dp)

    @JvmStatic
    fun absoluteOffset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.absoluteOffset(x.dp, y.dp)
}
