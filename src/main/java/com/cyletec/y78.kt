package com.cyletec

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple

/**
 * Stand-in under the minified name the decompiled composables use (`y78.a(defaults)`): the material3
 * ripple indication at its defaults, in a form Java can call (the served one takes Dp and Color and
 * so carries a mangled name).
 */
object y78 {
    @JvmStatic
    fun a(defaults: Int): IndicationNodeFactory = ripple()
}
