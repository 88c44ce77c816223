package com.cyletec

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

/**
 * Stand-in for what the decompiled composables call (`density.q(sp)`): Density's
 * TextUnit-to-dp conversion in a form Java can call; the result is the dp value as a float.
 */
object DensityConversions {
    @JvmStatic
    @JvmName("toDp")
    fun toDp(density: Density, value: TextUnit): Float = with(density) { value.toDp().value }
}
