package com.cyletec

import androidx.compose.material3.ButtonDefaults

/**
 * Written from its caller (ComposeLambda kind 0, material3's Button content row): the button's
 * minimum size in dp, read from Java as plain floats.
 */
object DefaultDimensions {
    @JvmField
    val width: Float = ButtonDefaults.MinWidth.value

    @JvmField
    val height: Float = ButtonDefaults.MinHeight.value
}
