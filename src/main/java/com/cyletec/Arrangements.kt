package com.cyletec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Stand-in for what the decompiled composables call (`Arrangements.spacedBy(space)`):
 * Compose's Arrangement.spacedBy, in a form Java can call (the served one takes Dp and so carries a
 * mangled name). The space is given in dp as a plain float.
 */
object Arrangements {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
