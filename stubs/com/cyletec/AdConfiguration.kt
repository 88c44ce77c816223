package com.cyletec

import android.util.Size

/**
 * Stand-in for the ad SDK (not on the class path): which ad placement to load and the space the
 * view offers for it.
 */
data class AdConfiguration(
    val adUnitId: String,
    val availableSize: Size,
    val noHeightConstraint: Boolean,
)
