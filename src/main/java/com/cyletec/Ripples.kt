package com.cyletec

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple

/**
 * Stand-in for what the decompiled composables call (`Ripples.defaultRipple(defaults)`): the material3
 * ripple indication at its defaults, in a form Java can call (the served one takes Dp and Color and
 * so carries a mangled name).
 */
object Ripples {
    @JvmStatic
    fun defaultRipple(defaults: Int): IndicationNodeFactory = ripple()
}
