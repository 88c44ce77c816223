package com.cyletec

/**
 * Stand-in written from its caller (AnimatedIlluView): told when the illustration's scale ratio
 * changes (on the UI thread) and about every 100 ms of animation.
 */
interface AnimationListener {
    fun onRatioChanged(ratio: Float)

    fun onAnimFrame()
}
