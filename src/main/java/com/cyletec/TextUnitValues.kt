package com.cyletec

import androidx.compose.ui.unit.TextUnit

/**
 * Stand-in for what the decompiled composables call: value reads a TextUnit's value,
 * in a form Java can call (a TextUnit is its packed long on the Java side).
 */
object TextUnitValues {
    @JvmStatic
    @JvmName("value")
    fun value(value: TextUnit): Float = value.value
}
