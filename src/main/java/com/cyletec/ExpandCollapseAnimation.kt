/*
 * One Animation with two modes chosen by the constructor. Mode 0 eases a HandleView's parent to a
 * target height over 250 ms with deceleration, and mode 1 fades a SwipeRefreshLayout's progress
 * alpha. In mode 1 the startHeight and delta fields hold the start and end alpha.
 */
package com.cyletec

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.ubique.sbb.lib.views.HandleView

class ExpandCollapseAnimation : Animation {

    private val target: ViewGroup
    private val startHeight: Int
    private val delta: Int
    private val mode: Int

    constructor(target: HandleView, targetHeight: Int) {
        mode = 0
        this.target = target
        startHeight = target.parentView.height
        // For example, a parent height of 100 and a target of 300 give a delta of 200.
        delta = targetHeight - startHeight
        duration = 250
        interpolator = DecelerateInterpolator()
    }

    constructor(target: SwipeRefreshLayout, startAlpha: Int, endAlpha: Int) {
        mode = 1
        this.target = target
        this.startHeight = startAlpha
        // Here delta is the end value itself, not a difference. This constructor sets neither a
        // duration nor an interpolator.
        this.delta = endAlpha
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when (mode) {
            0 -> {
                // Continuing the example, an interpolatedTime of 0.5 gives 100 + 200 × 0.5 = 200.
                val newHeight = startHeight + delta * interpolatedTime
                (target as HandleView).parentView.apply {
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).also { it.height = newHeight.toInt() }
                }
            }
            else -> {
                // Fades the progress indicator from the start alpha to the end alpha.
                (target as SwipeRefreshLayout).mProgress.alpha =
                    ((delta - startHeight) * interpolatedTime + startHeight).toInt()
            }
        }
    }

    override fun willChangeBounds(): Boolean = when (mode) {
        // Mode 0 changes the layout height, so it reports changed bounds.
        0 -> true
        else -> super.willChangeBounds()
    }
}
