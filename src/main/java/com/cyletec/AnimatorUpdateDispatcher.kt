/*
 * Routes each ValueAnimator frame to a target object, cast according to the kind code given at
 * construction. Kind 4 sets a LiveIndicatorView glow paint's alpha and redraws it, kind 7 only
 * redraws an IllusConstraintLayout, and any other kind ignores the frame.
 */
package com.cyletec

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.oevg.detail.OevgSpeedometerView
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView
import java.util.ArrayList

/**
 * Applies `ValueAnimator` updates to one of several kinds of targets,
 * chosen by [kind].
 */
class AnimatorUpdateDispatcher(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            4 -> {
                // The cast throws ClassCastException when target is not the type that kind
                // implies, so callers must pair the two correctly.
                val vo = target as LiveIndicatorView
                val intValue =
                    animator.animatedValue as Int
                // The animator must produce Int values, for example from 0 to 255 for a paint
                // alpha. A null glowPaint skips the alpha write, but the view is still
                // invalidated.
                vo.glowPaint?.alpha = intValue
                vo.invalidate()
            }
            7 -> {
                val view = target as IllusConstraintLayout
                view.invalidate()
            }
        }
    }
}
