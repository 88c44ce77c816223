package com.cyletec

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.TextView
import ch.sbb.mobile.android.vnext.featureeasyride.views.CircularProgressBar
import java.util.ArrayList
import ch.sbb.mobile.android.vnext.common.oevg.detail.OevgSpeedometerView
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView

/**
 * The kinds of AnimatorUpdateDispatcher that nothing in the tree builds (the material slider's
 * label animation, the consent SDK's TV layout, and kind 1, an AnimatedViewHolder margin
 * animation: the only kind-1 builder, FastScroller, passes itself), moved out of it as they
 * stand; the served libraries hold them, so this file stays out of the build.
 */
class AnimatorUpdateDispatcherLibrary(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // com.google.android.material.slider.b labels.
            0 -> sliderDispatch(animator)
            // circular progress bar (com.mikhaellopez.circularprogressbar) progress animation.
            2 ->                 CircularProgressBar.onAnimatorUpdate(target as CircularProgressBar, animator)
            // Animated bottom margin of the holder's view.
            1 -> {
                val view = (target as AnimatedViewHolder).view
                val layoutParams = view.layoutParams
                // Without layout params the null-cast error is raised instead of writing a margin.
                if (layoutParams != null) {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // animatedValue must be an Int here, so the animator has to be built with int
                    // values.
                    params.bottomMargin = animator.animatedValue as Int
                    // Reassigning the params makes the view request a new layout with the changed
                    // margin.
                    view.layoutParams = params
                } else {
                    ErrorReporter2.throwNullCast(
                        "null cannot be cast to non-null type " +
                            "android.view.ViewGroup.MarginLayoutParams",
                    )
                }
            }
            // com.lansano.otpublishers.headless.UI.TVUI.datautils.a
            3 -> {
                val holder =
                    target as com.lansano.otpublishers.headless.UI.TVUI.
                    datautils.a
                val view = holder.b_2 as TextView
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = animator.animatedValue as Int
                    view.layoutParams = params
                } else {
                    ErrorReporter2.throwNullCast(
                        "null cannot be cast to non-null type " +
                            "android.view.ViewGroup.MarginLayoutParams",
                    )
                }
            }
            // Moved from AnimatorUpdateDispatcher as they stand: nothing in the tree builds these
            // kinds.
            5 -> {
                val ls = target as ModulePresenter
                val floatValue =
                    animator.animatedValue as Float
                ls.fadeView.alpha = floatValue
            }
            6 -> {
                val view = target as EasyRideTicketHeaderView
                // Updates arriving after the view left its window are ignored.
                if (view.isAttachedToWindow) {
                    val background = view.binding.headerBackground as RoundLinearLayout
                    background.setBackgroundColor(animator.animatedValue as Int)
                }
            }
            8 -> {
                val view = target as OevgSpeedometerView
                view.usedCredit = animator.animatedValue as Float
            }
            else -> {
                val layout = target as SbbTextInputLayout
                val floatValue =
                    animator.animatedValue as Float
                layout.focusPivotY = floatValue
                layout.unCroppedBitmapHeight.setTextSize(floatValue)
                layout.invalidate()
            }
        }
    }

    private fun sliderDispatch(animator: ValueAnimator) {
        val slider = target as com.google.android.material.slider.b
        val floatValue = animator.animatedValue as Float
        // Every entry in the list must be a SliderLabelDrawable, or the loop throws.
        for (ex in slider.l as ArrayList<SliderLabelDrawable>) {
            ex.fractionX = floatValue
            ex.fractionY = floatValue
            // easedFraction is derived from the same animated value through fixed bounds rather
            // than set directly.
            ex.easedFraction = InterpolationUtils.lerp(
                0.0f,
                1.0f,
                0.19f,
                1.0f,
                floatValue,
            )
            ex.invalidateSelf()
        }
        // One animation-timed redraw is posted after all labels are updated.
        slider.postInvalidateOnAnimation()
    }
}
