package ch.datatrans.payment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs callback once animator has run to its end. A cancelled animator also ends, but then the
 * callback does not run, so a newer animation is not followed by the old one's next step.
 */
internal class AnimatorEndListener(
    private val animator: LoadingAnimator,
    private val callback: (() -> Unit)?,
) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.removeListener(this)
        if (!cancelled) {
            callback?.invoke()
        }
    }
}
