package com.cyletec

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable

/**
 * Stand-in written from its caller (SbbIpvLoadingView, kind 1): starts the animated drawable
 * again each time it ends, so the loading animation loops.
 */
class AnimationEndCallback(private val target: Any, private val kind: Int) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        when (kind) {
            1 -> (target as AnimatedVectorDrawable).start()
        }
    }
}
