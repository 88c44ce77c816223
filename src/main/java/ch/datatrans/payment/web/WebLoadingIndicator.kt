package ch.datatrans.payment.web

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import ch.datatrans.payment.AnimatorEndListener
import ch.datatrans.payment.LoadingAnimator

/**
 * Stateful loading indicator for some web view workflows. Simulates an indeterminate state
 * by slowly progressing forward. When completed, the loader is progressed to 1.0 (full progress)
 * and then faded out.
 */
internal class WebLoadingIndicator : ProgressBar {

    private var animator: LoadingAnimator? = null
    private var lastProgress: Float = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // setProgress(Float) and animateProgress scale by 100, so max must stay PROGRESS_MAX.
        max = PROGRESS_MAX
    }

    /**
     * Reset all loading state. Alpha is set to 0 and progress to 0.
     */
    fun reset() {
        animator?.cancel()
        progress = 0
        alpha = 0f
    }

    /**
     * Show loading indicator and move slowly forward.
     */
    fun slowIndeterminate() {
        // Seen before the cancel below, so a bar left at 1.0 by complete() restarts from 0 rather
        // than staying full.
        alpha = 1f
        var lastProgress = progress / PROGRESS_MAX.toFloat()
        animator?.cancel()
        if (lastProgress == 1f) {
            lastProgress = 0f
        }
        // Becomes the base that animateProgress maps every target onto until the next
        // slowIndeterminate() call.
        this.lastProgress = lastProgress
        setProgress(lastProgress)
        animateProgress(0.13f, DURATION_PROGRESS_SHORT_IF_VISIBLE, LinearInterpolator(), null)
    }

    /**
     * Progress indicator and make it complete, then fade it out.
     */
    fun complete() {
        animator?.cancel()
        animateProgress(1f, 400, AccelerateDecelerateInterpolator()) {
            // Progress is zeroed only once the fade ends, so the bar never visibly jumps back.
            fadeOut(AccelerateDecelerateInterpolator()) { progress = 0 }
        }
    }

    /**
     * Advance to 20%, then keep creeping forward slowly.
     */
    fun progress() {
        // Cancel first so an older animator stops writing progress before this one starts.
        animator?.cancel()
        animateProgress(0.2f, DURATION_PROGRESS_LONG_IF_VISIBLE, DecelerateInterpolator()) {
            // The second stage starts from wherever the first ended and is also mapped through
            // lastProgress.
            animateProgress(0.7f, DURATION_PROGRESS_SHORT_IF_VISIBLE, LinearInterpolator(), null)
        }
    }

    private fun setProgress(progress: Float) {
        this.progress = (progress * PROGRESS_MAX).toInt()
    }

    private fun fadeOut(interpolator: AccelerateDecelerateInterpolator, callback: (() -> Unit)? = null) {
        animator = LoadingAnimator().apply {
            setFloatValues(alpha, 0f)
            addUpdateListener { animator -> alpha = animator.animatedValue as Float }
            duration = 300
            this.interpolator = interpolator
            addListener(AnimatorEndListener(this, callback))
            start()
        }
    }

    private fun animateProgress(
        progress: Float,
        duration: Long,
        interpolator: Interpolator,
        callback: (() -> Unit)? = null
    ) {
        // With lastProgress 0.5, a target of 0.2 becomes 0.6 and a target of 1 stays 1, so
        // complete() always fills the bar.
        val currentProgress = this.progress / 100f
        // Map the target into the range between the last start progress and full progress
        val target = (1f - lastProgress) * progress + lastProgress
        animator = LoadingAnimator().apply {
            setFloatValues(currentProgress, target)
            addUpdateListener { animator -> setProgress(animator.animatedValue as Float) }
            this.duration = duration
            this.interpolator = interpolator
            addListener(AnimatorEndListener(this, callback))
            start()
        }
    }

    companion object {
        private const val PROGRESS_MAX = 100
        private const val DURATION_PROGRESS_SHORT_IF_VISIBLE = 1000L
        private const val DURATION_PROGRESS_LONG_IF_VISIBLE = 1500L
    }
}
