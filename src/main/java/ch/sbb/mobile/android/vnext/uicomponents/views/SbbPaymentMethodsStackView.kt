/*
 * Shows a stack of up to three card images whose top card can repeat a wobble animation while
 * wobbling is on and the view is enabled. setWobbling, setEnabled and attaching to a window each
 * choose between startWobble, which posts wobbleRunnable after a delay, and stopWobble, which
 * removes that post. The runnable plays the animation, and its end listener posts the next cycle,
 * so a single runnable drives a repeating loop. The wobbling flag is kept across recreation
 * through SavedState, and numberOfPaymentMethods decides how many of the lower cards are shown.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import bindings.PaymentMethodsStackBinding
import extensions.toInt
import ch.sbb.mobile.android.vnext.R.anim as AnimResources
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes

class SbbPaymentMethodsStackView : FrameLayout {

    private val binding: PaymentMethodsStackBinding
    /**
     * Holds the requested wobbling as set by setWobbling or by restored state; it is saved even
     * while the view is disabled.
     */
    private var wobbling: Boolean = false
    /**
     * Used wherever the cycle is started or continued, so disabling the view pauses the loop
     * without clearing wobbling, and enabling it again resumes the loop.
     */
    private val shouldWobble: Boolean
        get() = wobbling && isEnabled
    /**
     * A single shared instance, so removeCallbacks in stopWobble can find and drop the pending
     * post.
     */
    private val wobbleRunnable = Runnable { runWobbleAnimation(context, this) }

    var topImageResource: Int? = null
        set(value) {
            field = value
            // A null value falls back to the default card background drawable.
            binding.topCreditCard.setImageResource(value ?: DrawableRes.ic_creditcard_background)
        }
    var numberOfPaymentMethods: Int = 3
        set(value) {
            field = value
            // Card visibility changes only through this setter; e.g. 2 shows the middle card and
            // hides the bottom one, while 1 or less hides both.
            updateCreditCardVisibility()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this view as parent attaches the layout's views directly to this
        // FrameLayout.
        binding = PaymentMethodsStackBinding.inflate(LayoutInflater.from(context), this)
        // With clipping turned off, the wobbling card and the stacked cards can draw outside this
        // view's bounds.
        clipToPadding = false
        clipChildren = false
    }

    fun setWobbling(value: Boolean) {
        val previous = this.wobbling
        this.wobbling = value
        // Only a false-to-true change starts the cycle; a call that leaves it off removes the pending
        // start.
        if (!previous && shouldWobble) {
            startWobble()
        } else if (!shouldWobble) {
            stopWobble()
        }
    }

    private fun startWobble() {
        // Removing any pending run first leaves exactly one post scheduled, even when this is
        // called repeatedly.
        stopWobble()
        binding.topCreditCard.clearAnimation()
        // Each cycle waits 1500 ms before the animation plays, so one period is that delay plus
        // the animation's own duration.
        postDelayed(wobbleRunnable, 1500)
    }

    private fun stopWobble() {
        // Only the pending start is removed; an animation that is already playing runs to its end,
        // where the listener checks shouldWobble again.
        removeCallbacks(wobbleRunnable)
    }

    private fun updateCreditCardVisibility() {
        binding.bottomCreditCard.isVisible = numberOfPaymentMethods >= 3
        binding.middleCreditCard.isVisible = numberOfPaymentMethods >= 2
    }

    private fun runWobbleAnimation(context: Context, view: SbbPaymentMethodsStackView) {
        val animSlide =
            AnimationUtils.loadAnimation(context, AnimResources.card_wobble_animation)
        animSlide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Schedule the next wobble as long as wobbling is still wanted
                if (view.shouldWobble) {
                    view.startWobble()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        view.binding.topCreditCard.startAnimation(animSlide)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posts removed on detach are scheduled again when the view returns to a window.
        if (shouldWobble) {
            startWobble()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopWobble()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Because the field starts as false, going through setWobbling starts the cycle when
            // the restored value is true and the view is enabled.
            setWobbling(state.wobbling)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass saves nothing, no SavedState is returned and wobbling is not kept.
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).apply {
                wobbling = this@SbbPaymentMethodsStackView.wobbling
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled views are drawn at half opacity.
        alpha = if (enabled) 1f else 0.5f
        // This runs on every call, so enabling the view restarts the 1500 ms delay even if a cycle
        // was already pending.
        if (shouldWobble) {
            startWobble()
        } else {
            stopWobble()
        }
    }

    private class SavedState : AbsSavedState {
        var wobbling: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Stored as an int and read back as true only when it equals 1.
            out.writeInt(wobbling.toInt())
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            wobbling = source.readInt() == 1
        }

        companion object PaymentSavedStateCompanion {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader
                ): SavedState {
                    return SavedState(source, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
