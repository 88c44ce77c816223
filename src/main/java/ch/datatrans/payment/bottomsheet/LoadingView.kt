/*
 * Runs a looping four-step animation that moves two images between opposite corners of a
 * FrameLayout. start sets running and shows STEP0, then each step schedules the next on the
 * animation timeline after animationDuration, and STEP3 schedules start again. The running flag,
 * read by every scheduled callback, ends the loop when it is cleared by detaching or by the view
 * becoming not visible. The loadingBox LayoutTransition animates the corner moves.
 */
package ch.datatrans.payment.bottomsheet

import android.animation.LayoutTransition
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import ch.datatrans.payment.LoadingStep
import ch.datatrans.payment.R

internal class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val firstImage: ImageView
    private val secondImage: ImageView
    /**
     * Computed once at construction, so a later change to the system scale does not affect this
     * view.
     */
    private val animationDuration: Long
    /**
     * Set while the step animation loop should keep scheduling steps.
     */
    @Volatile
    private var running = false

    /**
     * Reads the system animator duration scale, defaulting to 1 when unset. For example, a scale
     * of 0.5 gives 400 × 0.5 = 200 ms per step, and a scale of 0 gives no delay.
     */
    private val animatorDurationScale: Float
        get() = android.provider.Settings.Global.getFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    init {
        LayoutInflater.from(context).inflate(R.layout.dtpl_loading_view, this)
        firstImage = findViewById(R.id.image1)
        secondImage = findViewById(R.id.image2)
        animationDuration = (MASTER_ANIMATION_DURATION * animatorDurationScale).toLong()
        // CHANGING transitions animate the bounds changes triggered by setImageGravity's
        // requestLayout, so the images move smoothly instead of jumping.
        with(findViewById<ViewGroup>(R.id.loadingBox).layoutTransition) {
            setDuration(TRANSITION_DURATION)
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    fun start() {
        running = true
        showStep(step = LoadingStep.STEP0)
        runAfterDelay(animationDuration, this::runStepOne)
    }

    private fun runAfterDelay(delay: Long, action: () -> Unit) {
        val r = Runnable { runIfRunning(action) }
        postOnAnimationDelayed(Runnable { r.run() }, delay)
    }

    /**
     * The flag is checked when the callback fires, not when it is posted, so clearing running
     * drops any step that is already scheduled.
     */
    private fun runIfRunning(action: () -> Unit) {
        action.takeIf { running }?.invoke()
    }

    private fun showStep(step: LoadingStep) = when (step) {
        LoadingStep.STEP0 -> {
            firstImage.setImageGravity(Gravity.TOP or Gravity.START)
            secondImage.setImageGravity(Gravity.BOTTOM or Gravity.END)
        }
        LoadingStep.STEP1 -> {
            firstImage.setImageGravity(Gravity.TOP or Gravity.END)
            secondImage.setImageGravity(Gravity.BOTTOM or Gravity.START)
        }
        LoadingStep.STEP2 -> {
            firstImage.setImageGravity(Gravity.BOTTOM or Gravity.END)
            secondImage.setImageGravity(Gravity.TOP or Gravity.START)
        }
        LoadingStep.STEP3 -> {
            firstImage.setImageGravity(Gravity.BOTTOM or Gravity.START)
            secondImage.setImageGravity(Gravity.TOP or Gravity.END)
        }
    }

    private fun runStepOne() {
        showStep(step = LoadingStep.STEP1)
        runAfterDelay(animationDuration, this::runStepTwo)
    }

    private fun runStepTwo() {
        showStep(step = LoadingStep.STEP2)
        runAfterDelay(animationDuration, this::runStepThree)
    }

    private fun runStepThree() {
        showStep(step = LoadingStep.STEP3)
        runAfterDelay(animationDuration, this::restartAnimation)
    }

    private fun restartAnimation() {
        start()
    }

    /**
     * Clearing running turns the next pending callback into a no-op, which ends the loop.
     */
    override fun onDetachedFromWindow() {
        running = false
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            start()
        } else {
            running = false
        }
    }

    companion object {

        private const val MASTER_ANIMATION_DURATION = 400.0f
        private const val TRANSITION_DURATION = 380L

        /**
         * The cast requires FrameLayout.LayoutParams and throws for any other type. requestLayout
         * makes the new gravity take effect.
         */
        private fun View.setImageGravity(gravity: Int) {
            (layoutParams as FrameLayout.LayoutParams).gravity = gravity
            requestLayout()
        }
    }
}
