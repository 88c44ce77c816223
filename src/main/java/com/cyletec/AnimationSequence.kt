package com.cyletec

/**
 * Stand-in written from its caller (EasyRideFragment): one sequence of an illustration layer, the
 * drawables it shows and how long it runs (0 when the caller gives no duration).
 */
data class AnimationSequence(
    val drawables: List<Int>,
    val durationMs: Int = 0,
)
