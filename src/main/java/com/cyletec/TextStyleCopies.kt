package com.cyletec

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Stand-in for what the decompiled composables call (`TextStyleCopies.copy(style, fontSize,
 * lineHeight)`, TextStyle.copy with only fontSize and lineHeight given): the copy in a form
 * Java can call (the served one takes TextUnit and so carries a mangled name); TextUnits are their
 * packed longs on the Java side.
 */
object TextStyleCopies {
    @JvmStatic
    @JvmName("copy")
    fun copy(style: TextStyle, fontSize: TextUnit, lineHeight: TextUnit): TextStyle =
        style.copy(fontSize = fontSize, lineHeight = lineHeight)
}
