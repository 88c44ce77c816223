/*
 * Implements a collapsible route-entry card with departure, up to three via fields, destination,
 * an options row and a one-line summary shown when collapsed. On first measure it records child
 * heights, derives the minimum and maximum heights, and builds height-keyed interpolators. Every
 * later height change goes through setHeight, which clamps the value and repositions, fades and
 * scales children from those interpolators. Focus, via fill changes and expand or collapse animate
 * the height, and the switch button animates a constraint swap and then exchanges the field texts.
 * Text edits are reported to listeners and debounced, and a one-shot flag silences the callback
 * for programmatic text changes.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.MarginLayoutParamsCompat
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import com.cyletec.DatePattern
import ch.sbb.mobile.android.vnext.uicomponents.model.TimetableType
import ch.sbb.mobile.android.vnext.uicomponents.views.input.DepDestInputLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundConstraintLayout
import db.DepDestViewBinding
import fb.DrawableLoader
import fb.onTransitionEnd
import fb.toPx
import com.cyletec.DateTimeUtils
import gb.TextFillWatcher
import gb.ValueInterpolator
import java.time.LocalDateTime
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import y1.n_2

class DepDestView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr) {

  companion object {
    /**
     * Shared duration in milliseconds for focus-driven height changes, the switch button slide and
     * rotation, the swap button spin and the switch transition; via count changes use two thirds
     * of it, 300 * 2 / 3 = 200 ms.
     */
    private const val DURATION = 300L
    /**
     * Duration used only by expand and collapse, which are also what the summary click and
     * toggleHeight reach.
     */
    private const val HEIGHT_CHANGE_DURATION = 100L
    /**
     * Delay in milliseconds between the last text edit and onTextSettled; each new edit cancels
     * the pending job, so only the final text of a burst is reported.
     */
    private const val MAX_TEXT_CHANGE_DEBOUNCE_TIME = 300L

    /**
     * Vertical offset in dp subtracted from each via icon's translation so the icon sits slightly
     * above its field.
     */
    private const val DRAW_ICON_OFFSET_DP = 2
  }

  // region Public properties

  var retour = false
    set(value) {
      // Only the summary uses this flag, where it picks the arrow placed between stops.
      field = value
      updateSummary()
    }

  var viasEnabled = false
    set(value) {
      field = value
      // Before the first measure the heights are still Int.MIN_VALUE, so layout work is skipped;
      // measureSubViews picks up the flag later. This is why readAttributes can set it from init.
      if (isMeasured()) {
        refreshViaVisibility()
        recalculateLayout()
        // Snaps to the new maximum without animation, which also expands a collapsed card.
        setHeight(depDestMaxHeight)
      }
      updateSummary()
    }

  interface OnHeightChangedListener {
    /**
     * Receives the signed pixel change between two consecutive animation frames, so a listener can
     * shift other content by the same amount.
     */
    fun onHeightChanged(difference: Int)
  }

  interface OnMinHeightChangedListener {
    fun onMinHeightChanged(newMinHeight: Int)
  }

  interface OnMaxHeightChangedListener {
    fun onMaxHeightChanged(newMaxHeight: Int)
  }

  interface AfterTextChangedListener {
    fun onInputIncomplete()
    /**
     * isModify is true for edits passed through the text watcher; on focus gain it is true only
     * when the field is empty.
     */
    fun onFieldTextChanged(isModify: Boolean, inputFieldType: InputFieldType, str: String)
    fun onFocusLost()
    /**
     * Called 300 ms after the last edit, or at once when a field gains focus with ordinary text.
     */
    fun onTextSettled(inputFieldType: InputFieldType, str: String)
  }

  interface InputClickListener {
    fun onSwitchClick()
    fun onInputClick(inputFieldType: InputFieldType)
    fun onSwapClick()
    fun onOptionsClick()
    fun onTimetableTypeClick()
  }

  enum class InputFieldType {
    DEPARTURE,
    DESTINATION,
    VIA1,
    VIA2,
    VIA3;

    /**
     * Only the three via types return true; setFieldType ignores them for this reason.
     */
    val isVia
      get() = this == VIA1 || this == VIA2 || this == VIA3
  }

  // displayNameResourceId of -1 marks a type without a fixed label. Types with a label write it
  // into the field, and the focus listener clears a field whose text equals any such label.
  enum class InputType constructor(
    val iconId: Int,
    val displayNameResourceId: Int = -1
  ) {
    LOCATION(DrawableRes.ic_location_current, StringRes.label_mylocation),
    OLD(DrawableRes.ic_location_current, StringRes.label_mylocation_old),
    LOADING(DrawableRes.ic_location_default, StringRes.label_locationbeingdetermined),
    NOT_FOUND(DrawableRes.ic_location_insufficient, StringRes.label_locationnotfound),
    DEFAULT(DrawableRes.ic_location_default)
  }

  // Value passed into setFieldValue; the input type chooses the departure or destination icon and
  // is ignored for via fields.
  class FieldValue(val displayName: String, val inputType: InputType)

  // endregion

  // region Private properties

  // region Flags

  private var switchAnimating = false
  private var directionChangeEnabled = false
    set(value) {
      field = value
      if (isMeasured()) {
        recalculateLayout()
        setHeight(depDestMaxHeight)
      }
    }
  private var showOptions = false
    set(value) {
      field = value
      if (isMeasured()) {
        recalculateLayout()
        setHeight(depDestMaxHeight)
      }
    }
  // Only focusability of the edit texts is toggled; it is applied to every entry of inputLayouts,
  // which therefore must be assigned before readAttributes runs.
  private var interactionEnabled = false
    set(enabled) {
      field = enabled
      inputLayouts.forEach { inputLayout ->
        inputLayout.editText.isFocusable = enabled
      }
    }

  private var timetableType = TimetableType.DEPART_AT
  private var departureType = InputType.DEFAULT
  private var destinationType = InputType.DEFAULT

  // Set to the measured summary height, which is the collapsed height and the lower clamp in
  // setHeight.
  var depDestMinHeight = Int.MIN_VALUE
    private set(value) {
      field = value
      onMinHeightChangedListener?.onMinHeightChanged(value)
    }
  // Int.MIN_VALUE means not yet measured; isMeasured checks exactly this value. After measuring it
  // holds the fully expanded height computed in recalculateLayout.
  var depDestMaxHeight = Int.MIN_VALUE
    private set(value) {
      field = value
      onMaxHeightChangedListener?.onMaxHeightChanged(value)
    }
  // Height that onMeasure forces as an exact spec; setHeight keeps it within the minimum and
  // maximum.
  private var currentHeight = Int.MIN_VALUE
  private var departureInputHeight = Int.MIN_VALUE
  private var optionsHeight = Int.MIN_VALUE
  // Subtracted in several height formulas so the last visible row's separator is not counted.
  private var separatorHeight = 0

  // Each interpolator is built in recalculateLayout from two output values and two height bounds,
  // and is evaluated with the current height in updateVisualsForHeight. All are lateinit, so
  // updateVisualsForHeight must not run before the first recalculateLayout.
  private lateinit var optionsTranslationYInterpolator: ValueInterpolator
  private lateinit var via1TranslationYInterpolator: ValueInterpolator
  private lateinit var via2TranslationYInterpolator: ValueInterpolator
  private lateinit var via3TranslationYInterpolator: ValueInterpolator
  private lateinit var destinationTranslationYInterpolator: ValueInterpolator
  private lateinit var summaryAlphaInterpolator: ValueInterpolator
  private lateinit var switchButtonAlphaInterpolator: ValueInterpolator
  private lateinit var departureAlphaInterpolator: ValueInterpolator
  private lateinit var via1IconScaleInterpolator: ValueInterpolator
  private lateinit var via2IconScaleInterpolator: ValueInterpolator
  private lateinit var via3IconScaleInterpolator: ValueInterpolator
  var onHeightChangedListener: OnHeightChangedListener? = null
  var onMinHeightChangedListener: OnMinHeightChangedListener? = null
  var onMaxHeightChangedListener: OnMaxHeightChangedListener? = null
  var afterTextChangedListener: AfterTextChangedListener? = null
  var inputClickListener: InputClickListener? = null
  // One-shot suppression flag: programmatic setText calls clear it first, and the next
  // afterTextChanged skips the listener and sets it back to true.
  private var textChangeListenerEnabled = false
  // Set in onRestoreInstanceState and cleared in dispatchRestoreInstanceState after the children
  // restore their texts, so restored text is not reported as user input.
  private var restoringInstanceState = false
  // Pending debounce coroutine; it is null when the view has no lifecycle owner, in which case
  // onTextSettled is never sent from typing.
  private var textChangeJob: Job? = null

  // Both animators are replaced for each new animation; callers detach listeners from the old
  // instance first so a stale animator no longer drives the view.
  private var heightAnimator = ValueAnimator()
  private var switchAnimator = ValueAnimator()

  private val inputLayouts: List<DepDestInputLayout>

  // Shared by all five edit texts and attached only in measureSubViews, after the heights it uses
  // are known.
  private val focusChangeListener: OnFocusChangeListener = OnFocusChangeListener { view: View, hasFocus: Boolean ->

    val optionsOffset = if (showOptions) (optionsHeight + separatorHeight) else 0

    if (hasFocus) {
      animateHeight(depDestMaxHeight - optionsOffset, DURATION)
    } else {
      // Restores the full height only if the view is still at the focused height, so a collapse or
      // manual adjustment made meanwhile is kept.
      if (layoutParams.height == depDestMaxHeight - optionsOffset) {
        animateHeight(depDestMaxHeight, DURATION)
      }
    }

    animateSwitchButton(hasFocus)

    // On focus gain the end padding is removed and the IME action is chosen for this field before
    // its text is examined.
    if (hasFocus) {
      updateInputPadding()
      val inputLayout = view.parent as DepDestInputLayout
      val fieldType = getFieldType(inputLayout)
      val editText = view as EditText
      val str = editText.text.toString()
      updateImeOptions(fieldType, editText)
      // Detects whether the field shows one of the fixed labels such as the current location text,
      // instead of a typed place name.
      val contains = InputType.values().any {
        it.displayNameResourceId != -1 && context.getString(it.displayNameResourceId) == str
      }

      if (contains) {
        // The label is cleared so the user can type a place name, and the type returns to DEFAULT
        // without writing text.
        editText.text.clear()
        setFieldType(InputType.DEFAULT, fieldType, false)
      } else {
        // Plain text is reported as changed and settled at once, so listeners can offer
        // suggestions for a field as soon as it is focused.
        afterTextChangedListener?.onFieldTextChanged(str.isEmpty(), fieldType, str)
        afterTextChangedListener?.onTextSettled(fieldType, str)
      }
    } else if (hasFocusedInput()) {
      // Focus loss is reported only while some input of this view still reports focus.
      afterTextChangedListener?.onFocusLost()
    }
  }

  // endregion

  // region ViewBinding binding

  private val binding = DepDestViewBinding.inflate(LayoutInflater.from(context), this)

  // endregion

  init {
    // Read before any height formula uses it; recalculateLayout subtracts it from several bounds.
    separatorHeight = resources.getDimensionPixelSize(DimenRes.separator_height)

    textChangeListenerEnabled = true

    // Order matters only for iteration; getFieldType identifies each entry by reference, not by
    // index.
    inputLayouts = listOf(
      binding.departureInput,
      binding.destinationInput,
      binding.via1,
      binding.via2,
      binding.via3
    )

    setBackgroundResource(ColorIds.white_or_charcoal)
    elevation = resources.getDimension(DimenRes.dp4)

    // Runs after inputLayouts is assigned because the interactionEnabled setter iterates that
    // list; the other setters skip layout work since nothing is measured yet.
    readAttributes(attrs)

    inputLayouts.forEach { inputLayout: DepDestInputLayout ->
      val inputFieldType = getFieldType(inputLayout)
      inputLayout.editText.addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
          // Text restored by the framework is ignored completely, and the suppression flag is left
          // unchanged.
          if (restoringInstanceState) {
            return
          }

          if (textChangeListenerEnabled) {
            // The first argument is always true here, because this branch runs only while the flag
            // is set.
            afterTextChangedListener?.onFieldTextChanged(textChangeListenerEnabled, inputFieldType, editable.toString())

            // Debounce: the previous pending job is cancelled and a new one started, so a burst of
            // typing produces one onTextSettled after the last change.
            textChangeJob?.cancel()
            textChangeJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
              delay(MAX_TEXT_CHANGE_DEBOUNCE_TIME)
              afterTextChangedListener?.onTextSettled(inputFieldType, editable.toString())
            }
          } else {
            // A programmatic setText ran; its callback is swallowed and normal reporting resumes
            // with the next edit.
            textChangeListenerEnabled = true
          }
        }
      })
      // Consumes every editor action. An empty field moves focus to the opposite field for
      // departure or destination and does nothing for vias, while a filled field reports
      // onInputIncomplete.
      inputLayout.editText.setOnEditorActionListener { _, _, _ ->
        if (inputLayout.isEmpty()) {
          focusOppositeField(inputFieldType)
        } else {
          afterTextChangedListener?.onInputIncomplete()
        }
        true
      }
      inputLayout.editText.setOnClickListener { inputClickListener?.onInputClick(getFieldType(inputLayout)) }
    }

    // The local swap animation starts before the listener is told, and animateSwitch itself
    // ignores clicks while a switch is running.
    binding.depDestSwitchButton.setOnClickListener {
      animateSwitch()
      inputClickListener?.onSwitchClick()
    }

    binding.options.additionalSettings.setOnClickListener { inputClickListener?.onOptionsClick() }

    binding.options.swapButton.setOnClickListener {
      inputClickListener?.onSwapClick()
      // Rotates by -360 degrees relative to the current rotation, so repeated taps keep spinning
      // instead of stopping at an absolute angle.
      binding.options.swapButton.animate().rotationBy(-360f).setDuration(DURATION).start()
    }

    binding.options.timetableContainer.setOnClickListener { inputClickListener?.onTimetableTypeClick() }

    // Sets the default label in the options row; the setter writes the field and the row text.
    setTimetableType(TimetableType.DEPART_AT)
  }

  // endregion

  // region Measurements

  private fun measureSubViews(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Called once, from the first onMeasure; it records the row, options and summary heights that
    // every later height formula is based on.
    measureChild(binding.departureInput, widthMeasureSpec, heightMeasureSpec)
    measureChild(binding.options.root, widthMeasureSpec, heightMeasureSpec)
    measureChild(binding.summary, widthMeasureSpec, heightMeasureSpec)

    departureInputHeight = binding.departureInput.measuredHeight
    optionsHeight = binding.options.root.measuredHeight
    // The summary height becomes the collapsed height and notifies the min-height listener.
    depDestMinHeight = binding.summary.measuredHeight

    binding.summary.setOnClickListener { expand() }

    // Sets depDestMaxHeight, which makes isMeasured true, so everything below must stay after this
    // call.
    recalculateLayout()

    refreshViaVisibility()

    inputLayouts.forEach { value ->
      value.setEditTextOnFocusChangeListener(focusChangeListener)
    }

    // Fires when via1 goes from EMPTY to FULL. The count is recomputed as if via1 were still
    // empty, giving the count before the change. With via2 and via3 empty that yields 1 while
    // getNumberOfVias is now 2, so changeViaCount takes its shrinking branch, which shows fields
    // for the current count and animates to the new maximum.
    binding.via1.editText.addTextChangedListener(
      TextFillWatcher { before: TextFillWatcher.FillState, after: TextFillWatcher.FillState ->
        if (before == TextFillWatcher.FillState.EMPTY && after == TextFillWatcher.FillState.FULL) {
          changeViaCount(
            calculateViaCount(
              via1 = "",
              via2 = binding.via2.editText.text.toString(),
              via3 = binding.via3.editText.text.toString()
            )
          )
        }
      }
    )
    binding.via2.editText.addTextChangedListener(
      TextFillWatcher { before: TextFillWatcher.FillState, after: TextFillWatcher.FillState ->
        if (before == TextFillWatcher.FillState.EMPTY && after == TextFillWatcher.FillState.FULL) {
          changeViaCount(
            calculateViaCount(
              via1 = binding.via1.editText.text.toString(),
              via2 = "",
              via3 = binding.via3.editText.text.toString()
            )
          )
        }
      }
    )
    binding.via3.editText.addTextChangedListener(
      TextFillWatcher { before: TextFillWatcher.FillState, after: TextFillWatcher.FillState ->
        if (before == TextFillWatcher.FillState.EMPTY && after == TextFillWatcher.FillState.FULL) {
          changeViaCount(
            calculateViaCount(
              via1 = binding.via1.editText.text.toString(),
              via2 = binding.via2.editText.text.toString(),
              via3 = ""
            )
          )
        }
      }
    )

    // Fires when via1 goes from FULL to EMPTY. The count is recomputed with via1 treated as
    // filled. With the others empty that yields 2 while getNumberOfVias is now 1, so
    // changeViaCount takes its first branch and animates one row shorter before relaying out.
    binding.via1.editText.addTextChangedListener(
      TextFillWatcher { before: TextFillWatcher.FillState, after: TextFillWatcher.FillState ->
        if (before == TextFillWatcher.FillState.FULL && after == TextFillWatcher.FillState.EMPTY) {
          changeViaCount(
            calculateViaCount(
              via1 = "full",
              via2 = binding.via2.editText.text.toString(),
              via3 = binding.via3.editText.text.toString()
            )
          )
        }
      }
    )
    binding.via2.editText.addTextChangedListener(
      TextFillWatcher { before: TextFillWatcher.FillState, after: TextFillWatcher.FillState ->
        if (before == TextFillWatcher.FillState.FULL && after == TextFillWatcher.FillState.EMPTY) {
          changeViaCount(
            calculateViaCount(
              via1 = binding.via1.editText.text.toString(),
              via2 = "full",
              via3 = binding.via3.editText.text.toString()
            )
          )
        }
      }
    )
    binding.via3.editText.addTextChangedListener(
      TextFillWatcher { before: TextFillWatcher.FillState, after: TextFillWatcher.FillState ->
        if (before == TextFillWatcher.FillState.FULL && after == TextFillWatcher.FillState.EMPTY) {
          changeViaCount(
            calculateViaCount(
              via1 = binding.via1.editText.text.toString(),
              via2 = binding.via2.editText.text.toString(),
              via3 = "full"
            )
          )
        }
      }
    )

    // Applies the initial expanded height and places every child from the new interpolators.
    setHeight(depDestMaxHeight)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // On API levels 24 and 25 an invalidation of the view is posted after attaching.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
      post { this@DepDestView.invalidate() }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Subviews are measured only once; later height changes come from setHeight and not from the
    // parent's spec.
    if (!isMeasured()) {
      measureSubViews(widthMeasureSpec, heightMeasureSpec)
    }

    // The height spec from the parent is ignored in favour of currentHeight as an exact size, so
    // animations fully control the height.
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY)
    )
  }

  private fun isMeasured(): Boolean {
    return depDestMaxHeight != Int.MIN_VALUE
  }

  // Example with row 100, separator 2, options 80 and one via: with options max = 3 * 100 + 80 =
  // 380, without options max = 300 - 2 = 298. Each interpolator's height bounds mark where a row
  // starts and finishes appearing as the card grows from the summary height to that maximum.
  private fun recalculateLayout() {
    val numberOfVias = getNumberOfVias()
    depDestMaxHeight = if (showOptions) {
      (numberOfVias + 2) * departureInputHeight + optionsHeight
    } else {
      (numberOfVias + 2) * departureInputHeight - separatorHeight
    }
    optionsTranslationYInterpolator = ValueInterpolator(
      -optionsHeight.toFloat(),
      0f,
      depDestMaxHeight - optionsHeight,
      depDestMaxHeight
    )
    via1TranslationYInterpolator = ValueInterpolator(
      (-departureInputHeight).toFloat(),
      0f,
      2 * departureInputHeight - separatorHeight,
      3 * departureInputHeight - separatorHeight
    )
    via2TranslationYInterpolator = ValueInterpolator(
      (-2 * departureInputHeight).toFloat(),
      0f,
      2 * departureInputHeight - separatorHeight,
      4 * departureInputHeight - separatorHeight
    )
    via3TranslationYInterpolator = ValueInterpolator(
      (-3 * departureInputHeight).toFloat(),
      0f,
      2 * departureInputHeight - separatorHeight,
      5 * departureInputHeight - separatorHeight
    )
    // The destination starts shifted up by all rows minus the summary height, so at the collapsed
    // height it sits at the summary position and reaches its own place at the full row stack.
    destinationTranslationYInterpolator = ValueInterpolator(
      -(numberOfVias + 2) * departureInputHeight + depDestMinHeight.toFloat(),
      0f,
      depDestMinHeight - separatorHeight,
      (numberOfVias + 2) * departureInputHeight - separatorHeight
    )
    summaryAlphaInterpolator = ValueInterpolator(
      1f,
      0f,
      depDestMinHeight,
      2 * departureInputHeight - separatorHeight
    )
    switchButtonAlphaInterpolator = ValueInterpolator(
      0f,
      1f,
      depDestMinHeight,
      2 * departureInputHeight - separatorHeight
    )
    // Departure fades in over the same range as the summary fades out, except that its upper bound
    // keeps the separator.
    departureAlphaInterpolator = ValueInterpolator(
      0f,
      1f,
      depDestMinHeight,
      2 * departureInputHeight
    )
    via1IconScaleInterpolator = ValueInterpolator(
      0f,
      1f,
      2 * departureInputHeight,
      3 * departureInputHeight
    )
    via2IconScaleInterpolator = ValueInterpolator(
      0f,
      1f,
      3 * departureInputHeight,
      4 * departureInputHeight
    )
    via3IconScaleInterpolator = ValueInterpolator(
      0f,
      1f,
      4 * departureInputHeight,
      5 * departureInputHeight
    )
  }

  // Identity lookup by reference against the binding; any other layout throws, so it must only
  // receive members of inputLayouts.
  private fun getFieldType(inputField: DepDestInputLayout): InputFieldType {
    return when (inputField) {
      binding.departureInput -> InputFieldType.DEPARTURE
      binding.destinationInput -> InputFieldType.DESTINATION
      binding.via1 -> InputFieldType.VIA1
      binding.via2 -> InputFieldType.VIA2
      binding.via3 -> InputFieldType.VIA3
      else -> throw IllegalArgumentException("This function should only be called with one of this view's input fields")
    }
  }

  // While a switch is running, field types map to the views they will end up in: departure and
  // destination always trade places, and via1 trades with via3 if both are filled, otherwise with
  // via2 if both are filled. The via1-and-via3 case wins, matching animateSwitch, so
  // swapFieldTexts reads and writes the right views.
  private fun getInputLayout(inputFieldType: InputFieldType): DepDestInputLayout {
    val switchVia1and3 = switchAnimating && !binding.via1.isEmpty() && !binding.via3.isEmpty()
    val switchVia1and2 = switchAnimating && !switchVia1and3 && !binding.via1.isEmpty() && !binding.via2.isEmpty()

    return when (inputFieldType) {
      InputFieldType.DEPARTURE -> if (!switchAnimating) binding.departureInput else binding.destinationInput
      InputFieldType.DESTINATION -> if (!switchAnimating) binding.destinationInput else binding.departureInput
      InputFieldType.VIA1 -> if (switchVia1and3) binding.via3 else (
        if (switchVia1and2) binding.via2 else binding.via1
        )
      InputFieldType.VIA2 -> if (!switchVia1and2) binding.via2 else binding.via1
      InputFieldType.VIA3 -> if (!switchVia1and3) binding.via3 else binding.via1
    }
  }

  // Only departure and destination have an opposite field; vias do nothing.
  private fun focusOppositeField(inputFieldType: InputFieldType) {
    when (inputFieldType) {
      InputFieldType.DEPARTURE -> focusField(InputFieldType.DESTINATION)
      InputFieldType.DESTINATION -> focusField(InputFieldType.DEPARTURE)
      else -> Unit
    }
  }

  private fun animateHeight(height: Int, duration: Long) {
    // Starts from the current layout height, so an animation interrupted by another continues
    // smoothly from where it is.
    val startHeight = layoutParams.height
    if (height == startHeight) {
      return
    }

    // The old animator's listeners are detached so it stops moving the view once replaced; it is
    // not cancelled.
    heightAnimator.removeAllUpdateListeners()
    heightAnimator = ValueAnimator.ofInt(startHeight, height)
    heightAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

      // Holds the previous frame's value so each callback reports only the step since the last
      // frame, not the total from the start.
      var lastValue = startHeight

      override fun onAnimationUpdate(animation: ValueAnimator) {
        val intValue = animation.animatedValue as Int
        this@DepDestView.setHeight(intValue)
        this@DepDestView.onHeightChangedListener?.onHeightChanged(intValue - lastValue)
        lastValue = intValue
      }
    })
    heightAnimator.interpolator = LinearInterpolator()
    heightAnimator.duration = duration
    heightAnimator.start()
  }

  // Visibility is based on current texts through getNumberOfVias, so it shows 0 vias when vias are
  // disabled and one spare empty via after the last filled one.
  private fun showViaFields() {
    val numberOfVias = getNumberOfVias()

    binding.via1.visibility = if (numberOfVias >= 1) View.VISIBLE else View.GONE
    binding.via1Icon.visibility = if (numberOfVias >= 1) View.VISIBLE else View.GONE
    binding.via2.visibility = if (numberOfVias >= 2) View.VISIBLE else View.GONE
    binding.via2Icon.visibility = if (numberOfVias >= 2) View.VISIBLE else View.GONE
    binding.via3.visibility = if (numberOfVias >= 3) View.VISIBLE else View.GONE
    binding.via3Icon.visibility = if (numberOfVias >= 3) View.VISIBLE else View.GONE
  }

  private fun swapFieldTexts(inputFieldType: InputFieldType, otherFieldType: InputFieldType) {
    val str = getInputLayout(inputFieldType).editText.text.toString()
    val str2 = getInputLayout(otherFieldType).editText.text.toString()
    // Types are captured before either write, because setFieldValue overwrites departureType and
    // destinationType through setFieldType. Vias have no type and use DEFAULT.
    val currentInputType1 = when (inputFieldType) {
      InputFieldType.DEPARTURE -> departureType
      InputFieldType.DESTINATION -> destinationType
      else -> InputType.DEFAULT
    }
    val currentInputType2 = when (otherFieldType) {
      InputFieldType.DEPARTURE -> departureType
      InputFieldType.DESTINATION -> destinationType
      else -> InputType.DEFAULT
    }
    // Both writes pass moveFocus false, so each clears focus and suppresses the text callback
    // once.
    setFieldValue(
      FieldValue(
        str2,
        currentInputType2
      ), inputFieldType, false
    )
    setFieldValue(FieldValue(str, currentInputType1), otherFieldType, false)
  }

  private fun updateImeOptions(inputFieldType: InputFieldType, text: EditText) {
    // Offers Done when the other of departure or destination already has text, and Next otherwise;
    // via fields always get Next.
    val imeOptions =
      if ((inputFieldType == InputFieldType.DEPARTURE && !getInputLayout(InputFieldType.DESTINATION).isEmpty()) ||
        (inputFieldType == InputFieldType.DESTINATION && !getInputLayout(InputFieldType.DEPARTURE).isEmpty())
      ) {
        EditorInfo.IME_ACTION_DONE
      } else {
        EditorInfo.IME_ACTION_NEXT
      }
    text.imeOptions = imeOptions
  }

  private fun refreshViaVisibility() {
    // During a switch the via texts are about to be exchanged, so visibility is left as it is
    // until the transition ends.
    if (switchAnimating) {
      return
    }

    showViaFields()
  }

  private fun changeViaCount(count: Int) {
    // No animation when the count is unchanged or a switch is running.
    if (switchAnimating || count == getNumberOfVias()) {
      return
    }

    // Removes the end listener a previous call may have left on the current animator before a new
    // one is created.
    heightAnimator.removeAllListeners()
    if (count > getNumberOfVias()) {
      // Growing case: the height first shrinks by the added rows plus a separator, and only at
      // animation end are the fields shown, the layout recalculated and the new maximum applied.
      // The target uses the old maximum because recalculateLayout has not run yet.
      animateHeight(depDestMaxHeight - (count - getNumberOfVias()) * departureInputHeight - separatorHeight, DURATION * 2L / 3)
      heightAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
          this@DepDestView.showViaFields()
          this@DepDestView.recalculateLayout()
          this@DepDestView.setHeight(depDestMaxHeight - separatorHeight)
        }
      })
    } else {
      // Shrinking case: the layout is rebuilt first so depDestMaxHeight is already the new value,
      // then the height animates toward it minus one separator.
      showViaFields()
      recalculateLayout()
      animateHeight(depDestMaxHeight - separatorHeight, DURATION * 2L / 3)
    }
  }

  // Returns 0 when vias are disabled, 1 when all three are empty, 2 when only via1 has text, and 3
  // when via2 or via3 has text. For example ("x", "", "") gives 2 and ("", "", "y") gives 3.
  private fun calculateViaCount(via1: String, via2: String, via3: String): Int {
    var i2 = 0

    if (viasEnabled) {
      if (via1.isEmpty() && via2.isEmpty() && via3.isEmpty()) {
        i2 = 1
      } else {
        if (via2.isEmpty()) {
          if (via3.isEmpty()) {
            i2 = 1
          }

          if (i2 != 0) {
            return 2
          }
        }
        i2 = 3
      }
    }

    return i2
  }

  private fun getNumberOfVias(): Int {
    return calculateViaCount(
      via1 = binding.via1.editText.text.toString(),
      via2 = binding.via2.editText.text.toString(),
      via3 = binding.via3.editText.text.toString()
    )
  }

  private fun updateVisualsForHeight(height: Int) {
    // Inputs accept interaction only when the card is not fully collapsed to the summary height.
    val z = height == depDestMinHeight

    inputLayouts.forEach { inputLayout ->
      inputLayout.setInteractionEnabled(!z)
    }

    binding.departureInput.alpha = departureAlphaInterpolator.interpolate(height)
    binding.summary.alpha = summaryAlphaInterpolator.interpolate(height)
    // The summary stops being visible once fully faded, so it no longer takes touches over the
    // fields.
    binding.summary.visibility = if (binding.summary.alpha == 0f) View.INVISIBLE else View.VISIBLE

    binding.destinationInput.translationY = destinationTranslationYInterpolator.interpolate(height)
    binding.options.root.translationY = optionsTranslationYInterpolator.interpolate(height)

    val px = DRAW_ICON_OFFSET_DP.toPx(context)

    binding.via1.translationY = via1TranslationYInterpolator.interpolate(height)
    binding.via1Icon.translationY = binding.via1.translationY - px

    binding.via2.translationY = via2TranslationYInterpolator.interpolate(height)
    binding.via2Icon.translationY = binding.via2.translationY - px

    binding.via3.translationY = via3TranslationYInterpolator.interpolate(height)
    binding.via3Icon.translationY = binding.via3.translationY - px

    binding.iconDestination.translationY = binding.destinationInput.translationY

    binding.depDestSwitchButton.alpha = switchButtonAlphaInterpolator.interpolate(height)
    // The switch button scales with its alpha and is removed from layout when invisible or when
    // direction change is disabled.
    binding.depDestSwitchButton.scaleX = binding.depDestSwitchButton.alpha
    binding.depDestSwitchButton.scaleY = binding.depDestSwitchButton.alpha
    binding.depDestSwitchButton.visibility = if (binding.depDestSwitchButton.alpha == 0f || !directionChangeEnabled) View.GONE else View.VISIBLE

    binding.via1Icon.scaleX = via1IconScaleInterpolator.interpolate(height)
    binding.via1Icon.scaleY = binding.via1Icon.scaleX
    binding.via2Icon.scaleX = via2IconScaleInterpolator.interpolate(height)
    binding.via2Icon.scaleY = binding.via2Icon.scaleX
    binding.via3Icon.scaleX = via3IconScaleInterpolator.interpolate(height)
    binding.via3Icon.scaleY = binding.via3Icon.scaleX

    val inputContainerMarginLayoutParams = binding.inputContainer.layoutParams as MarginLayoutParams

    // The container's bottom margin cancels the destination's upward shift; for example a
    // translation of -150 gives a margin of 150, so the container shrinks with the collapsing
    // rows.
    val bottomMargin = -binding.destinationInput.translationY.toInt()
    inputContainerMarginLayoutParams.setMargins(
      inputContainerMarginLayoutParams.leftMargin,
      inputContainerMarginLayoutParams.topMargin,
      inputContainerMarginLayoutParams.rightMargin,
      bottomMargin
    )
    binding.inputContainer.requestLayout()
  }

  private fun animateSwitchButton(hasFocus: Boolean) {
    // The slide starts from the current translation, so reversing focus mid-animation does not
    // jump.
    val fl = binding.depDestSwitchButton.translationX

    switchAnimator.removeAllUpdateListeners()
    var animation1 = 0f

    if (hasFocus) {
      val width = binding.depDestSwitchButton.width.toFloat()
      val layoutParams = binding.depDestSwitchButton.layoutParams
      val marginEnd = if (layoutParams is MarginLayoutParams) {
        MarginLayoutParamsCompat.getMarginEnd(layoutParams)
      } else {
        0
      }

      // On focus the button slides out past its end edge by its width plus end margin; on focus
      // loss it returns to 0.
      animation1 = marginEnd + width
    }

    switchAnimator = ValueAnimator.ofFloat(fl, animation1)
    switchAnimator.addUpdateListener { animation -> binding.depDestSwitchButton.translationX = animation.animatedValue as Float }
    switchAnimator.interpolator = LinearInterpolator()
    switchAnimator.duration = DURATION
    switchAnimator.start()
  }

  private fun setHeight(height: Int) {
    // Clamps between the collapsed and expanded heights; with min 60 and max 298, a request of 400
    // gives 298 and one of 10 gives 60.
    currentHeight = max(depDestMinHeight, min(depDestMaxHeight, height))

    val layoutParams = this.layoutParams as ViewGroup.LayoutParams

    layoutParams.height = currentHeight
    setLayoutParams(layoutParams)
    updateVisualsForHeight(currentHeight)
  }

  // Animates the rows into their swapped positions with a constraint transition, then, when it
  // ends, exchanges the texts and restores the original constraints, so the views return to their
  // places carrying the swapped text.
  private fun animateSwitch() {
    if (this.switchAnimating) {
      return
    }

    switchAnimating = true

    val clearAndSetConstraints = ConstraintSet()
    // Snapshot of the current constraints, reapplied once the transition ends.
    clearAndSetConstraints.clone(this)

    // Departure and destination swap unless both are empty; vias swap only in filled pairs, with
    // via1 and via3 taking precedence over via1 and via2.
    val swapDepDest = !(binding.departureInput.isEmpty() && binding.destinationInput.isEmpty())
    val switchVia1and3 = !binding.via1.isEmpty() && !binding.via3.isEmpty()
    val switchVia1and2 = !switchVia1and3 && !binding.via1.isEmpty() && !binding.via2.isEmpty()

    if (swapDepDest || switchVia1and2 || switchVia1and3) {
      // The switch button only rotates when something will actually be swapped.
      binding.depDestSwitchButton.animate().rotationBy(180f).setDuration(DURATION).start()
    }

    inputLayouts.forEach { inputLayout ->
      inputLayout.setBackgroundTransparent(true)
    }

    val autoTransition = AutoTransition()
    autoTransition.duration = DURATION
    onTransitionEnd(
      transition = autoTransition,
      block = {
        post(Runnable {
          if (swapDepDest) {
            swapFieldTexts(
              InputFieldType.DEPARTURE,
              InputFieldType.DESTINATION
            )
          }

          if (switchVia1and2) {
            swapFieldTexts(
              InputFieldType.VIA1,
              InputFieldType.VIA2
            )
          }

          if (switchVia1and3) {
            swapFieldTexts(
              InputFieldType.VIA1,
              InputFieldType.VIA3
            )
          }

          this@DepDestView.inputLayouts.forEach { inputLayout ->
            inputLayout.setBackgroundTransparent(false)
          }

          // Restores the original constraints without a transition, so the views jump back while
          // already holding the swapped texts.
          clearAndSetConstraints.applyTo(this@DepDestView)

          // Cleared only after the texts are swapped, because swapFieldTexts relies on the
          // switched mapping in getInputLayout.
          switchAnimating = false

          updateSummary()
        })
      }
    )
    TransitionManager.beginDelayedTransition(this, autoTransition)

    val setConstraints = ConstraintSet()
    setConstraints.clone(this)

    // Destination moves to the top of the parent, via1 below it, departure below via3, and options
    // and the switch button follow the new order; the departure and destination icons follow the
    // other row.
    if (swapDepDest) {
      setConstraints.connect(binding.destinationInput.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
      setConstraints.connect(binding.departureInput.id, ConstraintSet.TOP, binding.via3.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.via1.id, ConstraintSet.TOP, binding.destinationInput.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.options.root.id, ConstraintSet.TOP, binding.departureInput.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.depDestSwitchButton.id, ConstraintSet.TOP, binding.destinationInput.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.depDestSwitchButton.id, ConstraintSet.BOTTOM, binding.destinationInput.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.depDestSwitchButton.id, ConstraintSet.BOTTOM, binding.destinationInput.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.iconDeparture.id, ConstraintSet.TOP, binding.destinationInput.id, ConstraintSet.TOP)
      setConstraints.connect(binding.iconDeparture.id, ConstraintSet.BOTTOM, binding.destinationInput.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.iconDestination.id, ConstraintSet.TOP, binding.departureInput.id, ConstraintSet.TOP)
      setConstraints.connect(binding.iconDestination.id, ConstraintSet.BOTTOM, binding.departureInput.id, ConstraintSet.BOTTOM)
    }

    // With three vias, via1 and via3 trade places around via2. The stack becomes top row, via3,
    // via2, via1, bottom row, where top and bottom depend on whether departure and destination
    // swap.
    if (switchVia1and3) {
      setConstraints.connect(binding.via1.id, ConstraintSet.TOP, binding.via2.id, ConstraintSet.BOTTOM)
      setConstraints.connect(binding.via2.id, ConstraintSet.TOP, binding.via3.id, ConstraintSet.BOTTOM)
      setConstraints.connect(
        binding.via3.id,
        ConstraintSet.TOP,
        (if (swapDepDest) binding.destinationInput else binding.departureInput).id,
        ConstraintSet.BOTTOM
      )
      setConstraints.connect(
        (if (swapDepDest) binding.departureInput else binding.destinationInput).id,
        ConstraintSet.TOP,
        binding.via1.id,
        ConstraintSet.BOTTOM
      )
    } else if (switchVia1and2) {
      setConstraints.connect(binding.via1.id, ConstraintSet.TOP, binding.via2.id, ConstraintSet.BOTTOM)
      setConstraints.connect(
        binding.via2.id,
        ConstraintSet.TOP,
        (if (swapDepDest) binding.destinationInput else binding.departureInput).id,
        ConstraintSet.BOTTOM
      )
      setConstraints.connect(binding.via3.id, ConstraintSet.TOP, binding.via1.id, ConstraintSet.BOTTOM)
    }
    setConstraints.applyTo(this)
  }

  // endregion

  // region Public methods

  private fun readAttributes(attrs: AttributeSet?) {
    // Each attribute falls back to the current value; assigning through the setters also updates
    // focusability and the summary.
    context.theme.obtainStyledAttributes(attrs, StyleableRes.DepDestInputView, 0, 0).also { attributes ->
      interactionEnabled = attributes.getBoolean(StyleableRes.DepDestInputView_interactionEnabled, interactionEnabled)
      showOptions = attributes.getBoolean(StyleableRes.DepDestInputView_showOptions, showOptions)
      directionChangeEnabled = attributes.getBoolean(StyleableRes.DepDestInputView_directionChangeEnabled, directionChangeEnabled)
      viasEnabled = attributes.getBoolean(StyleableRes.DepDestInputView_viasEnabled, viasEnabled)
    }.also {
      // The typed array must be recycled after reading.
      it.recycle()
    }
  }

  fun hasFocusedInput(): Boolean {
    // True if any of the five edit texts currently holds focus.
    return inputLayouts.any { it.editText.hasFocus() }
  }

  fun clearInputFocus() {
    inputLayouts.forEach { inputLayout ->
      inputLayout.editText.clearFocus()
    }

    // Focus is cleared on all inputs first, then DrawableLoader.hideKeyboard receives the
    // departure input.
    DrawableLoader.hideKeyboard(context, binding.departureInput)
  }

  // Only updates the accessibility description of the timetable row; the timetableType parameter
  // shadows the field and does not change it.
  fun setSearchDateTime(searchDateTime: LocalDateTime, timetableType: TimetableType) {
    val formattedDate = DateTimeUtils.format(
      searchDateTime,
      DatePattern.PATTERN_DAY_MONTH_AS_WORD_YEAR_TIME,
      context
    )

    val contentDescriptionId = if (timetableType == TimetableType.DEPART_AT) {
      StringRes.label_departure
    } else {
      StringRes.label_arrival
    }

    binding.options.timetableContainer.contentDescription = "${context.getString(contentDescriptionId)}: $formattedDate"
  }

  fun setFieldType(type: InputType, fieldType: InputFieldType, updateText: Boolean = true) {
    // Via fields have no icon or input type, so nothing is done for them.
    if (fieldType.isVia) {
      return
    }

    val currentInputType = if (fieldType == InputFieldType.DEPARTURE) {
      departureType = type
      type
    } else {
      destinationType = type
      type
    }

    val iconFrame = if (fieldType == InputFieldType.DEPARTURE) binding.iconDeparture else binding.iconDestination
    val targetIcon = if (fieldType == InputFieldType.DEPARTURE) binding.iconDepartureImageView else binding.iconDestinationImageView
    val loadingIndicator = if (fieldType == InputFieldType.DEPARTURE) binding.iconDepartureLoadingView else binding.iconDestinationLoadingView
    val inputLayout = getInputLayout(fieldType)
    // The icon swap between image and loading indicator animates within the icon frame only.
    val iconTransition = n_2().l0(100L)

    TransitionManager.beginDelayedTransition(iconFrame, iconTransition)

    targetIcon.visibility = if (currentInputType != InputType.LOADING) View.VISIBLE else View.GONE
    loadingIndicator.visibility = if (currentInputType == InputType.LOADING) View.VISIBLE else View.GONE
    targetIcon.setImageResource(currentInputType.iconId)

    // DEFAULT has no label and never writes text; other types write their label and suppress the
    // text callback once so it is not reported as input.
    if (updateText && currentInputType.displayNameResourceId != -1) {
      textChangeListenerEnabled = false
      inputLayout.editText.setText(resources.getString(currentInputType.displayNameResourceId))
    }
  }

  // A null value clears the field and resets the type to DEFAULT. With moveFocus, focus jumps to
  // the opposite field (only for departure or destination); otherwise the cursor moves to the end
  // and focus is cleared.
  fun setFieldValue(fieldValue: FieldValue?, inputFieldType: InputFieldType, moveFocus: Boolean) {
    // Suppresses reporting of the programmatic setText that follows.
    textChangeListenerEnabled = false

    val inputLayout = getInputLayout(inputFieldType)
    val editText = inputLayout.editText
    val text = fieldValue?.displayName ?: ""
    editText.setText(text)

    if (!moveFocus) {
      editText.setSelection(text.length)
    }

    val inputType = fieldValue?.inputType ?: InputType.DEFAULT
    setFieldType(inputType, inputFieldType, false)
    if (moveFocus) {
      focusOppositeField(inputFieldType)
    } else {
      editText.clearFocus()
    }
  }

  fun setSummary(title: String, contentDescription: String) {
    binding.summaryTitle.text = title
    binding.summaryTitle.contentDescription = contentDescription
  }

  fun setDateText(dateText: String) {
    binding.options.dateText.setText(dateText)
  }

  fun setTimeText(timeText: String) {
    binding.options.timeText.setText(timeText)
  }

  fun setTimetableType(type: TimetableType) {
    timetableType = type
    binding.options.timetableType.setText(type.labelResId)
  }

  fun setFilterVisible(visible: Boolean) {
    binding.options.filterEnabled.visibility = if (visible) View.VISIBLE else View.GONE
    binding.options.additionalSettings.contentDescription = context.getString(
      if (visible) {
        StringRes.accessibility_label_additional_settings_restricted
      } else {
        StringRes.accessibility_label_additional_settings
      }
    )
  }

  fun setLoadingVisible(visible: Boolean) {
    binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.GONE
  }

  // Goes to the nearer bound, with ties expanding; at height 100 with min 60 and max 300 the
  // distances are 40 and 200, so it collapses.
  fun toggleHeight() {
    if (abs(layoutParams.height - depDestMinHeight) < abs(layoutParams.height - depDestMaxHeight)) {
      collapse()
    } else {
      expand()
    }
  }

  // While any input has focus, every field loses its end padding; otherwise departure, via1, and
  // destination with vias disabled get the larger end padding and the rest get 8 dp.
  fun updateInputPadding() {
    val hasFocusedInput = hasFocusedInput()
    inputLayouts.forEach { inputLayout ->
      if (hasFocusedInput) {
        inputLayout.editText.setPadding(
          inputLayout.editText.paddingLeft,
          inputLayout.editText.paddingTop,
          0,
          inputLayout.editText.paddingBottom
        )
      } else {
        val fieldType = getFieldType(inputLayout)

        val paddingEnd =
          if (fieldType == InputFieldType.DEPARTURE ||
            fieldType == InputFieldType.VIA1 ||
            (fieldType == InputFieldType.DESTINATION && !viasEnabled)
          ) {
            resources.getDimensionPixelSize(DimenRes.dep_dest_edit_text_padding_end)
          } else {
            resources.getDimensionPixelSize(DimenRes.dp8)
          }

        inputLayout.editText.setPadding(
          inputLayout.editText.paddingLeft,
          inputLayout.editText.paddingTop,
          paddingEnd,
          inputLayout.editText.paddingBottom
        )
      }
    }
  }

  // The base call runs onRestoreInstanceState, which sets the flag, and then restores the
  // children's texts, so clearing the flag afterwards ends the quiet window.
  override fun dispatchRestoreInstanceState(array: SparseArray<Parcelable>) {
    super.dispatchRestoreInstanceState(array)
    restoringInstanceState = false
  }

  // Builds a visible title and an accessibility description. With vias enabled and texts A, V1,
  // V2, B the title is "A → V1 → V2 → B" and the description reads from A to B via V1, V2 using
  // the localized labels. A via appears only if all earlier vias are filled.
  fun updateSummary() {
    val str = StringBuilder()
    val sb = StringBuilder()
    // The return arrow is used when retour is set, otherwise a one-way arrow.
    val str2 = if (retour) " \u21c6 " else " → "

    val str3 = getInputLayout(InputFieldType.DEPARTURE).editText.text.toString()
    str.append(str3)
    str.append(str2)

    sb.append(resources.getString(StringRes.accessibility_label_verbindungfrom))
    sb.append(" ")
    sb.append(str3)
    sb.append(" ")

    val str4 = getInputLayout(InputFieldType.DESTINATION).editText.text.toString()
    sb.append(resources.getString(StringRes.accessibility_label_verbindungto) + " " + str4)
    if (viasEnabled) {
      val str5 = getInputLayout(InputFieldType.VIA1).editText.text.toString()
      if (str5.isNotEmpty()) {
        str.append(str5)
        str.append(str2)

        sb.append(" ")
        sb.append(resources.getString(StringRes.label_via))
        sb.append(" ")
        sb.append(str5)

        val str6 = getInputLayout(InputFieldType.VIA2).editText.text.toString()
        if (str6.isNotEmpty()) {
          str.append(str6)
          str.append(str2)

          sb.append(", ")
          sb.append(str6)

          val str7 = getInputLayout(InputFieldType.VIA3).editText.text.toString()
          if (str7.isNotEmpty()) {
            str.append(str7)
            str.append(str2)

            sb.append(", ")
            sb.append(str7)
          }
        }
      }
    }

    str.append(str4)
    setSummary(str.toString(), sb.toString())
  }

  // The running height animation's update listeners are removed so it no longer fights the manual
  // change; the result is then clamped by setHeight.
  fun adjustHeight(heightDiff: Int) {
    heightAnimator.removeAllUpdateListeners()
    clearInputFocus()
    setHeight(layoutParams.height + heightDiff)
  }

  // Each call suppresses its own text callback, and each call also clears focus on its field.
  fun clearAllFields() {
    setFieldValue(null, InputFieldType.DEPARTURE, false)
    setFieldValue(null, InputFieldType.VIA1, false)
    setFieldValue(null, InputFieldType.VIA2, false)
    setFieldValue(null, InputFieldType.VIA3, false)
    setFieldValue(null, InputFieldType.DESTINATION, false)
  }

  override fun onRestoreInstanceState(parcelable: Parcelable) {
    if (parcelable is SavedState) {
      // Set before the base restore so child text restoration is ignored by the text watchers.
      restoringInstanceState = true

      super.onRestoreInstanceState(parcelable.superState)

      departureType = parcelable.departureType
      destinationType = parcelable.destinationType

      // Re-applies the saved types with text, so a label type such as the current location writes
      // its label and the icon matches.
      setFieldType(departureType, InputFieldType.DEPARTURE, true)
      setFieldType(destinationType, InputFieldType.DESTINATION, true)
    } else {
      super.onRestoreInstanceState(parcelable)
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    val onSaveInstanceState = super.onSaveInstanceState()
    // Without base state nothing is saved, so the input types are not kept either.
    if (onSaveInstanceState != null) {
      val savedState = SavedState(onSaveInstanceState)
      savedState.departureType = departureType
      savedState.destinationType = destinationType
      return savedState
    }
    return null
  }

  fun collapse() {
    // Both animate over the short duration and report each step through onHeightChanged.
    animateHeight(depDestMinHeight, HEIGHT_CHANGE_DURATION)
  }

  fun expand() {
    animateHeight(depDestMaxHeight, HEIGHT_CHANGE_DURATION)
  }

  fun focusField(inputFieldType: InputFieldType) {
    // Posted so the field is resolved and handed to DrawableLoader.showKeyboard after the current
    // layout pass.
    post { DrawableLoader.showKeyboard(context, getInputLayout(inputFieldType).editText) }
  }

  // endregion

  private class SavedState : AbsSavedState {

    /**
     * Only the two input types are stored; texts are saved by the edit texts themselves.
     */
    var departureType = InputType.DEFAULT
    var destinationType = InputType.DEFAULT

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)

      // Enums are written as Serializable in a fixed order that the parcel constructor reads back
      // in the same order.
      out.writeSerializable(departureType)
      out.writeSerializable(destinationType)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
      departureType = source.readSerializable() as InputType
      destinationType = source.readSerializable() as InputType
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
          return SavedState(parcel, null)
        }

        override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader): SavedState {
          return SavedState(parcel, classLoader)
        }

        override fun newArray(size: Int): Array<SavedState?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
