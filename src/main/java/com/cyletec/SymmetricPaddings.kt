package com.cyletec

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Stand-in for what the decompiled composables call (`SymmetricPaddings.paddingValues(defaults, dp)`):
 * PaddingValues(horizontal, vertical) with one side given, in a form Java can call (the served one
 * takes Dp and so carries a mangled name). Default mask bit 1 leaves horizontal at 0 (the value is
 * the vertical padding), else the value is the horizontal padding.
 */
object SymmetricPaddings {
    @JvmStatic
    fun paddingValues(defaults: Int, value: Float): PaddingValues =
        if (defaults and 1 != 0) PaddingValues(vertical = value.dp) else PaddingValues(horizontal = value.dp)
}
