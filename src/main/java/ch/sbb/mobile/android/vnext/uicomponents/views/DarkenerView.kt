/*
 * Shows a colour overlay that darkens what lies beneath by fading its alpha between 0 and 1.
 * darkened holds the target state: fadeIn and fadeOut do nothing when already in that state, and
 * otherwise flip it as their animation starts. An ImageView child can show a bitmap snapshot
 * shifted vertically, and the fade-out listener drops that bitmap when the fade ends or is
 * cancelled. The darkened state is kept across instance state saving unless disableStateSave was
 * called, and children never restore their own state.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.integer as IntegerRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import utils.BooleanIntConverter

/**
 * Used to darken a screen.
 * Can show a bitmap snapshot.
 */
class DarkenerView : FrameLayout {
    private val animationDuration: Long
    /**
     * This field is created only in onFinishInflate. showBitmap and the fade listener's callbacks
     * need it to exist first.
     */
    private lateinit var imageView: ImageView
    private val fadeListener: Animator.AnimatorListener
    private var darkened = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        animationDuration =
            context.resources.getInteger(IntegerRes.duration_fragment_transition).toLong()
        fadeListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Dropping the bitmap once the overlay is invisible stops it from being shown the next
            // time the view fades in.
            override fun onAnimationEnd(animation: Animator) {
                imageView.setImageBitmap(null)
            }

            override fun onAnimationCancel(animation: Animator) {
                imageView.setImageBitmap(null)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        }
        // The colour fills the whole view, and alpha 0 keeps it invisible until it is darkened.
        background = ColorDrawable(ContextCompat.getColor(context, ColorIds.iron80))
        alpha = 0f
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                StyleableRes.DarkenerView,
                0,
                0
            )
            // When android:enabled is true, the view starts fully darkened with no animation.
            darkened = a.getBoolean(StyleableRes.DarkenerView_android_enabled, false)
            a.recycle()
            if (darkened) {
                alpha = 1f
            }
        }
    }

    /**
     * Shows the given bitmap and sets its translation
     */
    fun showBitmap(bitmap: Bitmap?, translationY: Float) {
        // The offset is applied before the bitmap is set, so the image first appears already in
        // position.
        imageView.translationY = translationY
        imageView.setImageBitmap(bitmap)
    }

    /**
     * Animates the view from visible to invisible
     */
    fun fadeOut() {
        if (!darkened) {
            return
        }
        val viewPropertyAnimator = animate()
        viewPropertyAnimator.interpolator = LinearInterpolator()
        viewPropertyAnimator.duration = animationDuration
        viewPropertyAnimator.alpha(0f)
        // A ViewPropertyAnimator keeps its listener for later animations. fadeIn therefore sets it
        // back to null, or its own end would clear the bitmap too.
        viewPropertyAnimator.setListener(fadeListener)
        viewPropertyAnimator.start()
        // The state flips when the animation starts, not when it ends. A fadeIn called during this
        // fade is therefore not skipped, and it animates from the current alpha.
        darkened = false
    }

    /**
     * Animates the view from invisible to visible
     */
    fun fadeIn() {
        if (darkened) {
            return
        }
        val viewPropertyAnimator = animate()
        viewPropertyAnimator.interpolator = LinearInterpolator()
        viewPropertyAnimator.duration = animationDuration
        viewPropertyAnimator.alpha(1f)
        viewPropertyAnimator.setListener(null)
        viewPropertyAnimator.start()
        darkened = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after any children inflated from layout XML, so the snapshot is drawn above them.
        imageView = ImageView(context)
        imageView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restoring treats 1 as darkened and applies the matching alpha.
            darkened = state.darkenedState == 1
            alpha = if (darkened) 1f else 0f
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When saving is disabled, only the FrameLayout state is returned, and restoring then
        // leaves darkened and alpha unchanged.
        if (stateSaveDisabled) {
            return superState
        }
        // A null super state yields null, with no darkened value saved.
        superState?.let {
            val ss = SavedState(it)
            ss.darkenedState = BooleanIntConverter.toInt(darkened)
            return ss
        }
        return superState
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Prevent children from restoring their own state
        dispatchThawSelfOnly(container)
    }

    private var stateSaveDisabled = false

    /**
     * Makes this view no more save its state internally.
     */
    fun disableStateSave() {
        stateSaveDisabled = true
    }

    private class SavedState : AbsSavedState {
        var darkenedState = 0

        internal constructor(superState: Parcelable) : super(superState)
        /**
         * The int is read right after the super state, in the same order writeToParcel writes it.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            darkenedState = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(darkenedState)
        }

        companion object {
            /**
             * Parcelable needs this static CREATOR field to rebuild the state. Its class-loader
             * variant passes the loader on to AbsSavedState.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(parcel, loader)
                    }

                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
