package com.cyletec

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ch.sbb.spc.SwissPassAnimatedLogoView

/**
 * Starts the logo animation of [view] again, with a new plus, each time a run ends on its own.
 */
class LoopAnimatorListener(
    @JvmField val view: SwissPassAnimatedLogoView,
    @JvmField val kind: Int
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled && view.isAttachedToWindow) {
            view.startAnimation()
        }
    }
}
