package com.cyletec

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Stand-in for what the decompiled composables call: the material3 Icon(painter,
 * contentDescription, modifier, tint) in a form Java can call (the served one takes Color and so
 * carries a mangled name); the tint is its packed long, by default the local content colour.
 */
object TintedIcons {
    @JvmStatic
    @Composable
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))
    }
}
