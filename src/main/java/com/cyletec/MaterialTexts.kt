package com.cyletec

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Stand-in for what the decompiled composables call: the material3 Text(text,
 * modifier, color, style) the callers make (every other parameter at its default, by their mask),
 * in a form Java can call (the served one takes Color and so carries a mangled name); the colour is
 * its packed long.
 */
object MaterialTexts {
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier, color: Long, style: TextStyle) {
        Text(text, modifier, Color(color.toULong()), style = style)
    }
}
