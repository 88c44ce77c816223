package com.cyletec

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Stand-in under the minified name the decompiled composables use: the material3
 * HorizontalDivider(modifier, thickness, color) in a form Java can call (the served one takes Dp
 * and Color and so carries a mangled name); thickness in dp as a plain float, colour packed.
 */
object v3d {
    @JvmStatic
    @Composable
    fun horizontalDivider(
        modifier: Modifier = Modifier,
        thickness: Float = DividerDefaults.Thickness.value,
        color: Long = DividerDefaults.color.value.toLong(),
    ) {
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
    }
}
