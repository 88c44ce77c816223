package com.cyletec

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Stand-in written from its caller (EasyRideFragment: the fade-in animator runs the action that
 * follows the shown illustration once it ends). Kind 0, the only kind called, runs the action at
 * the animation's end.
 */
class AnimatorEndListener(private val action: () -> Unit, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> action()
        }
    }
}
