package com.cyletec

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Stand-in for what the decompiled composables call: Modifier.background(color, shape)
 * in a form Java can call (the served one takes Color and so carries a mangled name); the colour is
 * its packed long.
 */
object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
