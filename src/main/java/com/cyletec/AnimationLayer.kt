package com.cyletec

/**
 * Stand-in written from its caller (EasyRideFragment): one layer of the ride illustration, its index,
 * its sequences, the distance it travels (px) and its vertical position (dp).
 */
data class AnimationLayer(
    val index: Int,
    val sequences: List<AnimationSequence>,
    val distancePx: Float,
    val yDp: Int,
)
