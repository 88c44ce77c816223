/*
 * A full-size overlay that fills its bounds with one color and fades in and out by animating its
 * own alpha. The constructor starts it hidden, with visibility GONE and alpha 0, unless the
 * enabled attribute marks it as already darkened. show() and hide() animate alpha linearly over a
 * duration taken from a resource, and pass each alpha step to the registered AlphaChangeListeners.
 * The darkened flag holds the target state: those two methods read it to skip redundant
 * animations, and instance-state saving stores it so a restore jumps straight to the final look
 * without animating.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.graphics.Canvas
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.customview.view.AbsSavedState
import com.cyletec.AlphaChangeListener
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import com.cyletec.DisplayUtils
import ch.sbb.mobile.android.vnext.R.integer as ResourceIds
import com.cyletec.ViewAnimatorListener

open class DarkenerView : FrameLayout {

    /**
     * Listeners are told each alpha step while an animation runs, or get the final value once when
     * show() or hide() finds nothing to animate.
     */
    val alphaListeners = ArrayList<AlphaChangeListener>()

    /** The same list as [alphaListeners] (the name the coach-marks overlay uses). */
    val listeners: ArrayList<AlphaChangeListener>
        get() = alphaListeners

    /**
     * Read once at construction; ViewPropertyAnimator takes this value as milliseconds.
     */
    val animationDuration: Long = context.resources.getInteger(ResourceIds.duration_fragment_transition).toLong()

    /**
     * Updated at the end of show() and hide(), straight after the animation starts and not when it
     * finishes.
     */
    var darkened: Boolean = false

    private var backgroundColor = context.getColor(ColorResources2.black70)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        // Kept so that a color attribute that cannot be resolved falls back to the resource color.
        val defaultBackgroundColor = backgroundColor
        visibility = GONE
        alpha = 0f
        // A default of 3dp is set only when no elevation came from layout or style.
        if (elevation == 0f) {
            elevation = DisplayUtils.dpToPx(3, context)
        }
        // ViewGroups skip onDraw by default, and without this the color fill would never be
        // painted.
        setWillNotDraw(false)

        val attributes = context.theme.obtainStyledAttributes(attrs, AttrIds.DarkenerView, 0, 0)
        for (idx in 0 until attributes.indexCount) {
            when (attributes.getIndex(idx)) {
                AttrIds.DarkenerView_android_enabled  -> darkened = attributes.getBoolean(idx, darkened)
                AttrIds.DarkenerView_backgroundColor  -> backgroundColor = attributes.getColor(idx, defaultBackgroundColor)
            }
        }
        attributes.recycle()
        if (darkened) {
            alpha = 1f
            visibility = VISIBLE
        }
    }

    /**
     * Final because the constructor calls it, and a subclass override would run before the
     * subclass is initialized.
     */
    final override fun setWillNotDraw(willNotDraw: Boolean) {
        super.setWillNotDraw(willNotDraw)
    }

    /**
     * Turns clickability off so touches reach the views below. If the view is already not
     * darkened, listeners just get 0 and nothing animates.
     */
    fun hide() {
        isClickable = false
        if (!darkened) { // we can think of it as not animate with alpha
            alphaListeners.forEach { listener -> listener.onAlphaChanged(0f) }
            return
        }
        animate()?.apply {
            interpolator = LinearInterpolator()
            duration = animationDuration
            alpha(0f)
            // Reports the view's current alpha on each animation frame.
            setUpdateListener { _ -> alphaListeners.forEach { listener -> listener.onAlphaChanged(this@DarkenerView.alpha) } }
            setListener(ViewAnimatorListener(this@DarkenerView, 1))
            start()
        }
        // Cleared right away, so a show() during the fade-out starts a new fade-in instead of
        // taking the early return.
        darkened = false
    }

    /**
     * Clickable, so the overlay takes the touches meant for the views under it; made visible first
     * so the fade-in can be seen.
     */
    fun show() {
        isClickable = true
        visibility = VISIBLE
        if (darkened) { // we can think of it as not animate with alpha
            alphaListeners.forEach { listener -> listener.onAlphaChanged(1f) }
            return
        }
        animate()?.apply {
            interpolator = LinearInterpolator()
            duration = animationDuration
            alpha(1f)
            setUpdateListener { value -> alphaListeners.forEach { listener -> listener.onAlphaChanged(value.animatedValue as Float) } }
            // Replaces any listener a previous hide() set, so that listener does not run when this
            // fade-in ends.
            setListener(null)
            start()
        }
        darkened = true
    }

    /**
     * The fill is clipped to the view's bounds; the view's alpha scales how dark it looks.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.clipRect(0, 0, width, height)
        canvas.drawColor(backgroundColor)
    }

    /**
     * A restore is applied without animation. State that is not a SavedState goes to the
     * superclass unchanged.
     */
    final override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            darkened = state.darkened == 1
            alpha = if (darkened) 1f else 0f
            visibility = if (darkened) VISIBLE else GONE
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Returns null when the superclass gives no state; darkened is stored as 1 or 0.
     */
    final override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let {
            SavedState(it).also { state ->
                state.darkened = if (darkened) 1 else 0
            }
        }
    }

    /**
     * Carries the darkened flag as an int written after the superclass state, and read back in the
     * same order.
     */
    class SavedState : AbsSavedState {
        var darkened: Int = 0

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            darkened = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(darkened)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                // The Parcelable machinery looks up CREATOR by name; the variant without a loader
                // passes null.
                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState = SavedState(source, loader)

                override fun createFromParcel(source: Parcel): SavedState = SavedState(source, null)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
