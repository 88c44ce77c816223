/*
 * Shows a horizontal slider whose circle the user drags right to check in and left to check out,
 * and which reflects the check-in state reported by the feature. Feature events are mapped to a
 * SliderState and passed to setState, which saves the checked-in flag, switches loading and
 * dragging on or off, updates the label and moves the circle. Touches on the circle move it with
 * dragCircle during a drag and call snapCircle on release, which tells the SliderListener. The
 * touch listener and the event mapping share the touching flag, so state updates are dropped
 * mid-drag. maxPos is only valid after the posted measurement in setupCircle has run.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.views

import Wd.h_2
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import ch.sbb.mobile.android.vnext.featureeasyride.EasyRideFeature
import ch.sbb.mobile.android.vnext.featureeasyride.model.EasyRideEvent
import ch.sbb.mobile.android.vnext.featureeasyride.model.SliderState
import databinding.EasyrideSliderBoxBinding
import extensions.collectWithLifecycle
import extensions.isTalkbackEnabled
import kotlinx.coroutines.flow.mapNotNull
import com.cyletec.PaymentPreferences as EasyRidePreferences
import resources.R
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class EasyRideSliderBox @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: EasyrideSliderBoxBinding =
    EasyrideSliderBoxBinding.inflate(LayoutInflater.from(context), this)

  /**
   * The slider's height dimension, used for both sides of the circle and forced as this view's
   * exact height in onMeasure.
   */
  private val circleSize: Int = resources.getDimensionPixelSize(R.dimen.slider_height)
  private val interpolator: Interpolator = AccelerateInterpolator()

  private var startLabel: String = ""
  private var stopLabel: String = ""

  private val easyRidePreferences: EasyRidePreferences by lazy {
    EasyRidePreferences.getInstance(context)
  }

  /**
   * Rightmost x of the circle; it stays 0 until the runnable posted in setupCircle measures the
   * background.
   */
  private var maxPos = 0f
  /**
   * True when checked in: the circle rests at maxPos and shows the stop label. It is changed only
   * by setState, never by a drag.
   */
  private var inRightPosition = false
  /**
   * Set only through setDraggable from setState, so touches are swallowed until the first state
   * that is not loading arrives.
   */
  private var draggable = false
  private var touching = false
  private var loading = false
  private var sliderListener: SliderListener? = null
  /**
   * Kept so the previous click action can be removed before a new one is added each time node info
   * is built.
   */
  private var checkAction: AccessibilityNodeInfo.AccessibilityAction? = null

  init {
    setupTouch()
    setupCircle()
    // With TalkBack on, a click checks in or out directly instead of a drag; while loading,
    // nothing happens.
    rootView.setOnClickListener {
      if (context.isTalkbackEnabled()) {
        if (inRightPosition && !loading) {
          sliderListener?.onCheckOut()
        } else if (!inRightPosition && !loading) {
          sliderListener?.onCheckIn()
        }
      }
    }
    startLabel = context.getString(R.string.easyride_slider_start)
    stopLabel = context.getString(R.string.easyride_slider_stop)
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
  }

  val maxPosCircle: Float
    get() = maxPos

  fun isTouching() = touching

  /**
   * Animates back to the side matching inRightPosition, with the duration scaled by the remaining
   * distance. Example: maxPos 400 and x 100 give progress 0.25, so 375 ms to the right or 125 ms
   * to the left.
   */
  fun alignCircle() {
    val progress = binding.circleView.x / maxPos
    if (inRightPosition) {
      moveCircle(maxPos, (500 * (1 - progress)).toLong())
    } else {
      moveCircle(0f, (500 * progress).toLong())
    }
  }

  fun setListener(listener: SliderListener?) {
    this.sliderListener = listener
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) {
      return
    }
    val easyRideFeature = EasyRideFeature.getInstance(context)
    // Collection is tied to the view tree's lifecycle owner; with none found, the slider never
    // receives states.
    findViewTreeLifecycleOwner()?.collectWithLifecycle(
      h_2.r(
        easyRideFeature.events.mapNotNull { value ->
          // No state updates while the circle is being dragged
          if (isTouching()) {
            null
          } else {
            when (value) {
              is EasyRideEvent.Started -> {
                // Started has no side of its own, so the flag last saved by setState decides which
                // loading state is shown.
                if (easyRidePreferences.isCheckedIn()) {
                  SliderState.CHECKED_IN_LOADING
                } else {
                  SliderState.CHECKED_OUT_LOADING
                }
              }

              is EasyRideEvent.CheckOutStarted -> SliderState.CHECKED_OUT_LOADING
              is EasyRideEvent.CheckOutRunning -> SliderState.CHECKED_OUT_LOADING
              is EasyRideEvent.CheckOutPending -> SliderState.CHECKED_OUT_LOADING
              is EasyRideEvent.CheckedOut -> SliderState.CHECKED_OUT
              is EasyRideEvent.CheckInStarted -> SliderState.CHECKED_IN_LOADING
              is EasyRideEvent.CheckedIn -> SliderState.CHECKED_IN
              is EasyRideEvent.CheckInRunning -> SliderState.CHECKED_IN
              is EasyRideEvent.NotReady -> SliderState.CHECKED_OUT_NOT_READY

              is EasyRideEvent.Error -> SliderState.OTHER
              is EasyRideEvent.Failure -> SliderState.OTHER
              is EasyRideEvent.Alert -> SliderState.OTHER
              is EasyRideEvent.Warning -> SliderState.OTHER
              is EasyRideEvent.Notice -> SliderState.OTHER
              is EasyRideEvent.Message -> SliderState.OTHER
              is EasyRideEvent.Info -> SliderState.OTHER
            }
          }
        },
      ),
    ) { state ->
      setState(state)
    }
  }

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)
    // Labels the click action with the check-in or check-out text; while loading the label is
    // null.
    val short = if (inRightPosition && !loading) {
      resources.getString(R.string.accessibility_easyride_check_out)
    } else if (!inRightPosition && !loading) {
      resources.getString(R.string.accessibility_easyride_check_in)
    } else {
      null
    }
    checkAction?.let(info::removeAction)
    checkAction = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, short)
    info.addAction(checkAction)
  }

  /**
   * Only the height is overridden: it is always exactly circleSize, whatever the parent allows.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY),
    )
  }

  /**
   * Runs setupCircle again on becoming visible so maxPos is measured anew and the circle is placed
   * on its side.
   */
  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    if (visibility == VISIBLE) {
      setupCircle()
    }
  }

  private fun applyCircleStyle() {
    binding.circleImage.setImageResource(R.drawable.easy_ride_circle_red)
    binding.circleLabel.setTextColor(context.getColor(android.R.color.white))
  }

  private fun updateLabel() {
    if (inRightPosition) {
      binding.circleLabel.text = stopLabel
    } else {
      binding.circleLabel.text = startLabel
    }
  }

  /**
   * Clamps the target to 0..maxPos and derives progress from it. With the end overlay shown, the
   * two overlays crossfade; otherwise the hint fades out as the circle moves right. A zero
   * duration sets values at once, as during a drag.
   */
  private fun moveCircle(toPosX: Float, duration: Long) {
    val newX = when {
      toPosX >= maxPos -> maxPos
      toPosX <= 0f -> 0f
      else -> toPosX
    }
    val progress = newX / maxPos
    if (duration > 0) {
      binding.circleView.animate().x(newX).setDuration(duration).setInterpolator(interpolator).start()
      if (binding.endOverlay.isVisible) {
        binding.endOverlay.animate().alpha(progress).setDuration(duration).setInterpolator(interpolator).start()
        binding.startOverlay.animate().alpha(1 - progress).setDuration(duration).setInterpolator(interpolator).start()
      } else {
        binding.hintIcon.animate().alpha(1 - progress).setDuration(duration).setInterpolator(interpolator).start()
        binding.hintLabel.animate().alpha(1 - progress).setDuration(duration).setInterpolator(interpolator).start()
      }
    } else {
      binding.circleView.x = newX
      if (binding.endOverlay.isVisible) {
        binding.endOverlay.alpha = progress
        binding.startOverlay.alpha = 1 - progress
      } else {
        binding.hintIcon.alpha = 1 - progress
        binding.hintLabel.alpha = 1 - progress
      }
    }
  }

  private fun dragCircle(dx: Float) {
    // dx is measured from the touch point inside the circle, and the circle moves with the finger,
    // so each move adds the finger's offset from that point.
    moveCircle(binding.circleView.x + dx, 0)
  }

  /**
   * Snaps to whichever half the circle is in. Example: maxPos 400 and x 220 give progress 0.55, a
   * 225 ms move right and a check-in request.
   */
  private fun snapCircle() {
    val progress = binding.circleView.x / maxPos
    if (progress >= .5F) {
      moveCircle(maxPos, (500 * (1 - progress)).toLong())
      notifyCheckIn()
    } else {
      moveCircle(0f, (500 * progress).toLong())
      notifyCheckOut()
    }
  }

  /**
   * Fires only when the side changes, so releasing on the current side sends no callback.
   */
  private fun notifyCheckIn() {
    if (inRightPosition) {
      return
    }
    sliderListener?.onCheckIn()
  }

  private fun notifyCheckOut() {
    if (!inRightPosition) {
      return
    }
    sliderListener?.onCheckOut()
  }

  private fun setupCircle() {
    val params = binding.circleView.layoutParams as ViewGroup.LayoutParams
    params.width = circleSize
    params.height = circleSize
    binding.circleView.layoutParams = params
    // Deferred until after layout so the background has a size; width 600 and height 100 give
    // maxPos 500.
    post {
      maxPos = (binding.sliderBackground.width - binding.sliderBackground.height).toFloat()
      moveCircle(if (inRightPosition) maxPos else 0f, 0)
    }
    updateLabel()
    applyCircleStyle()
  }

  private fun setupTouch() {
    binding.circleView.setOnTouchListener(object : OnTouchListener {
      private var startX = 0f
      private var startY = 0f
      // Id of the finger driving the drag, or -1 once the drag is abandoned.
      private var activePointerId = 0
      override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!draggable) {
          return true
        }
        // Set on every handled event and cleared only on ACTION_UP or ACTION_CANCEL. While it is
        // set, feature events are dropped from the slider state.
        touching = true
        when (event.actionMasked) {
          MotionEvent.ACTION_DOWN -> {
            val pointerIndex = event.actionIndex
            startX = event.getX(pointerIndex)
            startY = event.getY(pointerIndex)
            // On ACTION_DOWN only one pointer exists, so index 0 is the pressed finger.
            activePointerId = event.getPointerId(0)
            return true
          }

          MotionEvent.ACTION_POINTER_UP -> {
            val pointerIndex = event.actionIndex
            val pointerId = event.getPointerId(pointerIndex)
            if (pointerId == activePointerId) {
              // When the driving finger lifts, control passes to the other of the first two
              // pointers.
              val newPointerIndex = if (pointerIndex == 0) 1 else 0
              activePointerId = event.getPointerId(newPointerIndex)
            }
            return true
          }

          MotionEvent.ACTION_MOVE -> {
            val pointerIndex = event.findPointerIndex(activePointerId)
            if (pointerIndex == -1) {
              return true
            }
            val x = event.getX(pointerIndex)
            val y = event.getY(pointerIndex)
            // If the finger drifts vertically by more than the view's height, the drag is
            // abandoned. The pointer id becomes -1, so later MOVE events find no pointer index and
            // are ignored, the release snaps nothing, and the circle returns to its state position.
            if (abs(y - startY) > height) {
              activePointerId = -1
              alignCircle()
            } else {
              dragCircle(x - startX)
            }
            return true
          }

          // A drag abandoned by vertical drift snaps nothing, but touching is still cleared.
          MotionEvent.ACTION_UP -> {
            if (activePointerId != -1) {
              snapCircle()
            }
            touching = false
            return true
          }

          MotionEvent.ACTION_CANCEL -> {
            touching = false
            alignCircle()
            return true
          }
        }
        // Other actions, such as a second finger going down, are not consumed, and touching stays
        // set.
        return false
      }
    })
  }

  private fun setDraggable(draggable: Boolean) {
    this.draggable = draggable
  }

  /**
   * Saves the state's side to preferences outside edit mode; while loading, the view is disabled
   * and cannot be dragged.
   */
  private fun setState(state: SliderState) {
    if (!isInEditMode) {
      easyRidePreferences.setCheckedIn(state.isInRightPosition)
    }
    inRightPosition = state.isInRightPosition
    loading = state.isLoading
    isEnabled = !loading
    // Joins the resource strings with spaces and trims them, so texts A and B give "A B"; without
    // texts the description becomes null.
    contentDescription = state.accessibilityTexts?.fold("") { r, t -> "$r ${resources.getString(t)}" }?.trim()
    if (context.isTalkbackEnabled()) {
      announceForAccessibility(contentDescription)
    }
    if (loading) {
      setDraggable(false)
      binding.progressBar.visibility = VISIBLE
      // The spinner replaces the circle label while loading and is hidden again otherwise.
      binding.progressBar.setIndeterminateMode(true)
      binding.circleLabel.visibility = View.GONE
    } else {
      setDraggable(true)
      binding.progressBar.visibility = GONE
      binding.progressBar.setIndeterminateMode(false)
      binding.circleLabel.visibility = View.VISIBLE
    }
    updateLabel()
    applyCircleStyle()
    // Moves the circle to the side the new state reports, animated from where it is now.
    alignCircle()
  }

  companion object

  /**
   * Receives the user's request to change state; the slider itself only moves to a new side when a
   * later state arrives.
   */
  interface SliderListener {
    fun onCheckIn()
    fun onCheckOut()
  }
}
