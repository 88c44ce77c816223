/*
 * Lets the user change the parent view's height by dragging this handle, or an optional companion
 * view, up and down. On down, a drag records the finger's raw Y and the parent's height. On each
 * move, it sets the parent's layout height to the start height minus the finger offset, clamped to
 * the min and max bounds, and notifies the HandleListener. animateToHeight instead animates the
 * parent to a clamped target. The parent is captured on attach, and the handle's measured height
 * is added to minHeight in a posted runnable.
 */
package ch.ubique.sbb.lib.edit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout

import databinding.HandleViewBinding

import kotlin.math.max
import kotlin.math.roundToInt

class HandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout to this view.
     */
    private val binding = HandleViewBinding.inflate(LayoutInflater.from(context), this)

    /** The view which will be scaled via this view **/
    private lateinit var parentView: View

    interface HandleListener {
        fun onDragHeightChanged()
        fun onDragFinished(cancelled: Boolean)
    }

    private var listener: HandleListener? = null

    private var isDragging: Boolean = false
    private var dragStartY: Float = 0F
    private var dragStartHeight: Int = 0

    /** Handle will never get higher than this **/
    private var maxHeight: Int = 0

    /** Handle will never get lower than this. Gets increased by the view's height in a post runnable **/
    private var minHeight: Int = 0

    /** Additional lower bound for the height while dragging **/
    private var handleHeight: Int = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // parentView is lateinit, so handleDrag and animateToHeight need the view attached first.
        parentView = parent as View
        // Posted so that the handle has been laid out and its height is measured before it is
        // added.
        post {
            addHandleHeightToMin(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleDrag(event)
        return true
    }

    /** Handles drag events **/
    private fun handleDrag(event: MotionEvent) {
        // Ignore multi-touch gestures
        if (event.pointerCount > 1) {
            return
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A second down during a drag, for example from the companion view, keeps the
                // original start point.
                if (!isDragging) {
                    binding.grip.animate().scaleX(2F).duration = 100L
                    isDragging = true
                    // rawY is relative to the screen, so the offset stays consistent while this
                    // view moves with the resized parent.
                    dragStartY = event.rawY
                    dragStartHeight = parentView.height
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val dY = event.rawY - dragStartY
                    // Dragging up increases the height: with a start height of 400 and rawY moving
                    // from 800 to 700, dY is -100 and the height becomes 500. The lower bound is
                    // checked first, so if maxHeight is below it, the lower bound wins.
                    var newHeight = dragStartHeight - dY.roundToInt()
                    newHeight = when {
                        newHeight < max(minHeight, handleHeight) -> max(minHeight, handleHeight)
                        newHeight > maxHeight -> maxHeight
                        else -> newHeight
                    }
                    val layoutParams = parentView.layoutParams
                    layoutParams.height = newHeight
                    parentView.layoutParams = layoutParams
                    listener?.onDragHeightChanged()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.grip.animate().scaleX(1F).duration = 100L
                isDragging = false
                // Both up and cancel report cancelled as true.
                listener?.onDragFinished(true)
            }
        }
    }

    /** Animate to height [newHeight] **/
    fun animateToHeight(newHeight: Int) {
        // Only minHeight and maxHeight bound the target here, and handleHeight is not applied.
        val nHeight = when {
            newHeight < minHeight -> minHeight
            newHeight > maxHeight -> maxHeight
            else -> newHeight
        }
        // Clearing first stops a running animation from continuing to set the height.
        parentView.clearAnimation()
        parentView.startAnimation(HandleHeightAnimation(nHeight))
    }

    /** Adds the view's height to [minHeight] **/
    private fun addHandleHeightToMin(handleView: HandleView) {
        handleView.minHeight += handleView.height
    }

    /**
     * Interpolates the parent's layout height from its height at construction to the target over
     * 250 ms with deceleration. For 400 to 600, the height is 500 at interpolated time 0.5.
     */
    inner class HandleHeightAnimation(newHeight: Int) : Animation() {

        private val heightDelta: Int
        private val startHeight: Int

        init {
            startHeight = parentView.height
            heightDelta = newHeight - startHeight
            duration = 250
            interpolator = DecelerateInterpolator()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val newHeight = startHeight + heightDelta * interpolatedTime

            val layoutParams = parentView.layoutParams
            layoutParams.height = newHeight.toInt()
            parentView.layoutParams = layoutParams
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHandleCompanionView(companionView: View) {
        // Touches on the companion share this view's drag state, so either view can drive the same
        // drag. The listener consumes every event.
        companionView.setOnTouchListener { _, event ->
            handleDrag(event)
            true
        }
    }

    fun setListener(listener: HandleListener) {
        this.listener = listener
    }

    /**
     * An extra lower bound that applies only while dragging.
     */
    public fun setHandleHeight(height: Int) {
        this.handleHeight = height
    }

    /**
     * Returns the measured height of the binding's handle child, which is independent of the
     * handleHeight bound.
     */
    public fun getHandleHeight() = binding.handle.height

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    fun setMinHeight(minHeight: Int) {
        // Replaces minHeight, including any handle height already added by the posted runnable.
        this.minHeight = minHeight
    }

}
