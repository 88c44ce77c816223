/*
 * Draws a horizontal slider whose circle is dragged between a start side on the left and a stop
 * side on the right, and reports check-in or check-out to a SliderListener; accessibility users
 * get a click path instead. The circle's x runs from 0 to maxPosCircle, which onSizeChanged sets
 * from the view's size. animateSliderTo clamps to that range and cross-fades the two hints by the
 * fraction reached. Once the view is attached, it collects the view model's slider state. setState
 * stores the side and the loading flag, turns dragging on or off, persists the side, updates texts
 * and accessibility, and moves the circle to its side. Touches only move the circle, and only
 * setState changes the side itself.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.rounded.CircleTextView
import com.cyletec.AccessibilityUtils
import com.cyletec.CheckinType
import com.cyletec.CheckInLogger
import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds
import com.cyletec.DisabledSliderState
import com.cyletec.EasyRideViewModel
import com.cyletec.ErrorReporter2
import com.cyletec.FlowHelper
import com.cyletec.InfosAndOffersBinding
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.LifecycleCollector
import com.cyletec.LogEntry
import com.cyletec.PaymentPreferences
import com.cyletec.SliderListener
import com.cyletec.SliderState
import com.cyletec.StringResourceIds
import com.cyletec.TextFormatter
import com.cyletec.TextViewUtils
import com.cyletec.ViewTreeUtils as ViewLifecycle
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.cyletec.ViewResourceIds

import androidx.viewbinding.ViewBindings
import kotlin.math.abs
class EasyRideSliderBoxView : ConstraintLayout {
    private companion object {
        const val ZERO_INT = 0
        /**
         * Duration in ms of a full end-to-end move; shorter moves get a share of it proportional
         * to the distance left.
         */
        const val ANIMATION_DURATION_MS = 500f
    }

    /**
     * Pixel height read once from resources; onMeasure forces the view to exactly this height.
     */
    private val sliderHeight: Int
    private val interpolator = AccelerateInterpolator()
    /**
     * True when the last applied state had isStop. Only setState writes it, and it decides the
     * side used by updateSliderPosition, onSizeChanged, clicks and the accessibility label.
     */
    private var inRightPosition = false
    /**
     * Largest x the circle can take, w - h from onSizeChanged; it stays 0 until the first size
     * change.
     */
    private var maxPosCircle = 0f
    /**
     * Set anew by each state; it is false for disabled and loading states, so the touch listener
     * swallows events.
     */
    private var draggable = false
    private var listener: SliderListener? = null
    private var expanded = false
    private val startText: String
    private val stopText: String
    private var accessibilityAction: AccessibilityAction? = null
    private val binding: InfosAndOffersBinding
    /**
     * Created on first use, so no preferences object is built in edit mode, where setState skips
     * them.
     */
    private val preferencesLazy = lazy { PaymentPreferences(context) }
    private val easyRidePreferences: PaymentPreferences
        get() = preferencesLazy.value
    private val logger = CheckInLogger.provider.getInstance(context) as CheckInLogger
    /**
     * Mirrors showLoading; while true, clicks do nothing and the accessibility click action has no
     * label.
     */
    private var loading = false

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_easy_ride_slider_box, this)

        // Resolve the required child views; the id of the first missing one is reported.
        var viewId = ViewResourceIds.circleBackground
        var views: InfosAndOffersBinding? = null
        // This view must exist but is not kept in the binding.
        if ((ViewBindings.findChildViewById(this, viewId) as ImageView?) != null) {
            viewId = ViewResourceIds.circleHintStart
            val circleHintStart = ViewBindings.findChildViewById(this, viewId) as TextView?
            if (circleHintStart != null) {
                viewId = ViewResourceIds.circleHintStop
                val circleHintStop = ViewBindings.findChildViewById(this, viewId) as TextView?
                if (circleHintStop != null) {
                    viewId = ViewResourceIds.circleText
                    val circleText = ViewBindings.findChildViewById(this, viewId) as CircleTextView?
                    if (circleText != null) {
                        viewId = ViewResourceIds.circleView
                        val circleView = ViewBindings.findChildViewById(this, viewId) as FrameLayout?
                        if (circleView != null) {
                            viewId = ViewResourceIds.hintsGroup
                            val hintsGroup = ViewBindings.findChildViewById(this, viewId) as Group?
                            if (hintsGroup != null) {
                                viewId = ViewResourceIds.otherText
                                val otherText = ViewBindings.findChildViewById(this, viewId) as TextView?
                                if (otherText != null) {
                                    viewId = ViewResourceIds.progressBar
                                    val progressBar =
                                        ViewBindings.findChildViewById(this, viewId) as CircularProgressBar?
                                    if (progressBar != null) {
                                        views = InfosAndOffersBinding(
                                            this,
                                            circleHintStart,
                                            circleHintStop,
                                            circleText,
                                            circleView,
                                            hintsGroup,
                                            otherText,
                                            progressBar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The explicit throw ends construction here whatever throwNullPointer does, so binding is
        // always set afterwards.
        if (views == null) {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
            throw NullPointerException()
        }
        binding = views!!

        sliderHeight = resources.getDimensionPixelSize(DimenIds.slider_height)
        // The circle follows the finger along the track (as the slider of the automatic ticketing
        // screen, SliderBox, over the same layout); releasing it decides the side.
        (binding.circleView as FrameLayout).setOnTouchListener(object : View.OnTouchListener {
            // Id of the pointer that drives the drag; -1 marks an abandoned drag until the next
            // ACTION_DOWN.
            private var activePointerId = 0
            private var downX = 0f
            private var downY = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Touches are consumed while dragging is off, so they go no further.
                if (!draggable) {
                    return true
                }
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val pointerIndex = event.actionIndex
                        downX = event.getX(pointerIndex)
                        downY = event.getY(pointerIndex)
                        // On ACTION_DOWN the only pointer is at index 0.
                        activePointerId = event.getPointerId(0)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // findPointerIndex gives -1 for the abandoned marker or for a pointer no
                        // longer present, and such moves are skipped.
                        val pointerIndex = event.findPointerIndex(activePointerId)
                        if (pointerIndex != -1) {
                            // A vertical move larger than the view's height abandons the drag and
                            // the circle goes back to its side; further moves and the release
                            // are ignored until the next down.
                            if (abs(event.getY(pointerIndex) - downY) > height) {
                                activePointerId = -1
                                updateSliderPosition()
                            } else {
                                // getX is relative to the moving circle, so the offset from the
                                // down point keeps the circle under the finger.
                                animateSliderTo(v.x + event.getX(pointerIndex) - downX, 0)
                            }
                        }
                    }
                    // A release after an abandoned drag does nothing, because the circle was
                    // already sent back.
                    MotionEvent.ACTION_UP -> if (activePointerId != -1) onDragReleased(v.x)
                    // A cancelled gesture returns the circle to the side of the current state.
                    MotionEvent.ACTION_CANCEL -> updateSliderPosition()
                    MotionEvent.ACTION_POINTER_UP -> {
                        // When the active pointer leaves, the other one takes over.
                        val pointerIndex = event.actionIndex
                        if (event.getPointerId(pointerIndex) == activePointerId) {
                            // With two pointers, the remaining one is at index 1 when index 0
                            // leaves, and at 0 otherwise.
                            activePointerId = event.getPointerId(if (pointerIndex == 0) 1 else 0)
                        }
                    }
                    else -> return false
                }
                return true
            }
        })
        // A click does something only while accessibility is on: on the check-out side it checks
        // out, on the check-in side it checks in, and while loading neither happens.
        rootView.setOnClickListener {
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                if (inRightPosition && !loading) {
                    listener?.onCheckOut()
                } else if (!inRightPosition && !loading) {
                    listener?.onCheckIn()
                }
            }
        }
        startText = context.getString(StringResourceIds.easyride_slider_start)
        stopText = context.getString(StringResourceIds.easyride_slider_stop)

        // Makes the box one focusable accessibility node, whose description setState fills.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun logSliderEvent(message: String, tags: List<CheckinType>) {
        // Only the labels of the types go to the logger, together with the message.
        val tagValues = tags.map { it.label }
        logger.log(LogEntry(message = message, tags = tagValues), true)
    }

    /**
     * At or past halfway the circle goes to the check-out side, otherwise back to the check-in
     * side, in the time the remaining distance takes; the listener hears only a change of side.
     * The state flow then places the circle for good.
     */
    private fun onDragReleased(x: Float) {
        // With maxPosCircle 840 and a release at x 630, progress is 0.75, so the circle runs to
        // 840 in (1 - 0.75) * 500 = 125 ms. A release at x 210 gives 0.25, and the circle runs
        // back to 0 in 125 ms.
        val progress = x / maxPosCircle
        if (progress >= 0.5f) {
            animateSliderTo(maxPosCircle, ((1f - progress) * ANIMATION_DURATION_MS).toLong())
            // The listener hears a side change only; releasing on the side already held reports
            // nothing.
            if (!inRightPosition) {
                listener?.onCheckIn()
            }
        } else {
            animateSliderTo(0f, (progress * ANIMATION_DURATION_MS).toLong())
            if (inRightPosition) {
                listener?.onCheckOut()
            }
        }
    }

    private fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    /**
     * Applies one emitted state. It persists the side, sets the side and loading fields, and
     * disables the view while loading. It then builds the accessibility description and picks one
     * of three looks (disabled, loading, ready), before restyling the circle and moving it to its
     * side.
     */
    private fun setState(sliderState: SliderState) {
        if (!isInEditMode) {
            val preferences = easyRidePreferences.sharedPreferences
            val editor = preferences.edit()
            // The side is saved as a boolean under this key in the payment preferences.
            editor.putBoolean("KEY_SLIDER_IS_IN_RIGHT_POSITION", sliderState.isStop)
            editor.apply()
        }
        inRightPosition = sliderState.isStop
        loading = sliderState.showLoading

        isEnabled = !sliderState.showLoading

        // Joins the strings of all listed resource ids with spaces, and trim drops the leading
        // space from the empty seed. A null list gives a null description.
        val content: String? =
            sliderState.contentDescriptionStringRes?.fold("") { acc, stringRes ->
                "$acc ${resources.getString(stringRes)}"
            }?.trim()
        contentDescription = content

        // TalkBack users hear the new description at once.
        if (AccessibilityUtils.isTalkbackEnabled(context)) {
            announceForAccessibility(contentDescription)
        }

        val binding = binding
        // A disabled state takes this branch even when showLoading is set; isEnabled and loading
        // were already taken from showLoading above.
        if (sliderState is DisabledSliderState) {
            setDraggable(false)
            (binding.progressBar as CircularProgressBar).isVisible = false
            (binding.progressBar as CircularProgressBar).indeterminateMode = false
            (binding.hintsGroup as Group).isVisible = false
            (binding.circleText as CircleTextView).text = if (sliderState.showRetry) "!" else ""

            // Only the retry case shows the payment-method prompt; otherwise setTextOrHide
            // receives null.
            val validMethodRequired = if (sliderState.showRetry) {
                TextFormatter.format(
                    context,
                    context.getString(StringResourceIds.easyride_enter_valid_payment_method)
                )
            } else {
                null
            }
            TextViewUtils.setTextOrHide(binding.otherText as TextView, validMethodRequired)
        } else if (sliderState.showLoading) {
            // Loading: an indeterminate spinner replaces the hints, and both texts are blanked.
            setDraggable(false)
            (binding.progressBar as CircularProgressBar).isVisible = true
            (binding.progressBar as CircularProgressBar).indeterminateMode = true
            (binding.hintsGroup as Group).isVisible = false
            (binding.circleText as CircleTextView).text = ""
            (binding.otherText as TextView).isVisible = false
        } else {
            // Ready: only this branch enables dragging, shows the hints and labels the circle by
            // side. It also logs each time a ready state arrives.
            setDraggable(true)
            (binding.progressBar as CircularProgressBar).isVisible = false
            (binding.progressBar as CircularProgressBar).indeterminateMode = false
            (binding.hintsGroup as Group).isVisible = true
            (binding.circleText as CircleTextView).text = if (sliderState.isStop) stopText else startText
            (binding.otherText as TextView).isVisible = false

            logSliderEvent(
                "Slider is visible and draggable",
                listOf(CheckinType.SLIDER)
            )
        }
        (binding.circleText as CircleTextView).setBackgroundResource(
            if (sliderState.backgroundVisible) {
                ColorResources.graphite_or_iron
            } else {
                ColorResources.red
            }
        )
        // Moves the circle to the new state's side, animated over the share of the full duration
        // still to travel.
        updateSliderPosition()
    }

    /**
     * Clamps x into 0..maxPosCircle and uses the fraction reached as the stop hint's alpha, with
     * its complement for the start hint. A positive duration animates the circle and both hints
     * together; zero or less sets them at once. With maxPosCircle 840, a target of 900 becomes 840
     * (alphas 1 and 0), and 210 gives 0.25 and 0.75.
     */
    fun animateSliderTo(x: Float, animationDurationMsec: Long) {

        val newX = if (x >= maxPosCircle) maxPosCircle else if (x <= 0) 0f else x
        val alpha = newX / maxPosCircle

        binding.run {
            if (animationDurationMsec > 0) {
                (circleView as FrameLayout).animate().x(newX).setDuration(animationDurationMsec)
                    .setInterpolator(interpolator)
                    .start()
                (circleHintStop as TextView).animate().alpha(alpha).setDuration(animationDurationMsec)
                    .setInterpolator(interpolator)
                    .start()
                circleHintStart.animate().alpha(1 - alpha).setDuration(animationDurationMsec)
                    .setInterpolator(interpolator).start()
            } else {
                (circleView as FrameLayout).x = newX
                (circleHintStop as TextView).alpha = alpha
                circleHintStart.alpha = 1 - alpha
            }
        }
    }

    /**
     * Sends the circle to the side given by inRightPosition and times the move by the distance
     * left. From x 210 of 840 (fraction 0.25), the right side takes 375 ms and the left side 125
     * ms.
     */
    fun updateSliderPosition() {
        val fraction = (binding.circleView as FrameLayout).x / maxPosCircle
        if (inRightPosition) {
            val duration = ((1 - fraction) * ANIMATION_DURATION_MS).toLong()
            animateSliderTo(maxPosCircle, duration)
        } else {
            animateSliderTo(0f, (ANIMATION_DURATION_MS * fraction).toLong())
        }
    }

    /**
     * States arrive only after attachment and only when a lifecycle owner is found. Without an
     * owner, or in edit mode, setState never runs and dragging stays off.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            val viewModel = EasyRideViewModel.provider.getInstance(context) as EasyRideViewModel
            val lifecycleOwner = ViewLifecycle.findLifecycleOwner(this)
            if (lifecycleOwner != null) {
                val sliderStateFlow = viewModel.sliderState
                LifecycleCollector.collect(
                    lifecycleOwner,
                    sliderStateFlow,
                    null,
                    ::setState
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The circle's travel is the width minus the height: a 1000 by 160 view gives 840. The
        // circle then jumps without animation to its side for the new size.
        maxPosCircle = (w - h).toFloat()
        animateSliderTo(if (!inRightPosition) ZERO_INT.toFloat() else maxPosCircle, 0)
    }

    fun getMaxPosCircle() = maxPosCircle

    /**
     * Runs on each node request. The stored click action is replaced by one labelled check-out on
     * the stop side and check-in on the start side, and unlabelled while loading, which matches
     * the click listener.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val actionText = when {
            inRightPosition && !loading -> resources.getString(StringResourceIds.accessibility_easyride_check_out)
            !inRightPosition && !loading -> resources.getString(StringResourceIds.accessibility_easyride_check_in)

            else -> null
        }
        accessibilityAction?.let { info.removeAction(it) }
        accessibilityAction =
            AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, actionText)
        info.addAction(
            accessibilityAction
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Replaces the parent's height spec with an exact sliderHeight, so any height from the
        // layout is overridden.
        val maxHeightSpec = MeasureSpec.makeMeasureSpec(sliderHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, maxHeightSpec)
    }

    /**
     * The listener receives the outcomes of drags and accessibility clicks; null silences them.
     */
    fun setListener(listener: SliderListener?) {
        this.listener = listener
    }
}
