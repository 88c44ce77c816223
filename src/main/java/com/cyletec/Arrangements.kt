package com.cyletec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Stand-in under the minified name the decompiled composables use (`new Arrangements(space, true, et)`):
 * Compose's Arrangement.spacedBy, in a form Java can call (the served one takes Dp and so carries a
 * mangled name). The space is given in dp as a plain float.
 */
object Arrangements {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
