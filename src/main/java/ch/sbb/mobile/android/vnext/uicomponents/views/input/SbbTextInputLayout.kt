/*
 * A text field built on a rounded container that wraps an EditText and draws its own floating
 * label onto the canvas. Label size is animated between a large and a small size, and onDraw turns
 * the current size into a vertical position. An error line below grows and shrinks by animating
 * its height. bindState links the text to a MutableStateFlow both ways once the view has a
 * lifecycle owner. The typed text and whether focus was ever gained survive state saving through
 * SavedState, not through the child views.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.input

import accessibility.AccessibilityUtil
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import databinding.SbbTextInputLayoutBinding
import com.cyletec.FancyTextPaint as FontPaint
import ch.sbb.mobile.android.vnext.R
import com.cyletec.dpToPx
import extensions.drawLabel
import extensions.hideKeyboard
import extensions.isAccessibilityEnabled
import extensions.isFontEnforced
import extensions.launchAndCollect
import extensions.onTextChanged
import extensions.toInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The label is painted with hintPaint rather than held in a child view, so every change to
 * currentLabelSize must be followed by invalidate() to reach the screen.
 */
class SbbTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = R.style.SbbRoundNot) : RoundConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: SbbTextInputLayoutBinding = SbbTextInputLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val labelSizeLarge: Float = context.resources.getDimension(R.dimen.sp16)
    private val labelSizeSmall: Float = context.resources.getDimension(R.dimen.sp10)
    /**
     * Animated between labelSizeSmall and labelSizeLarge; onDraw derives both the label's progress
     * and its height from this value alone.
     */
    private var currentLabelSize: Float = labelSizeLarge

    private val fullHeight = context.resources.getDimensionPixelSize(R.dimen.dp48)

    private val hintPaint: FontPaint = FontPaint(context, isInEditMode).apply {
        isAntiAlias = true
        textSize = currentLabelSize
        color = ContextCompat.getColor(context, R.color.metal_or_cement)
    }

    private val labelPadding = 6.dpToPx(context)
    private val textBounds = Rect()

    /**
     * One line of error text (descent minus ascent) plus 2dp; animateErrorHeight uses this as the
     * open height of the error view.
     */
    private val errorHeight: Float = binding.textErrorView.paint.fontMetrics.let { it.descent - it.ascent } + context.resources.getDimensionPixelSize(R.dimen.dp2)

    var focusChangedListener: View.OnFocusChangeListener? = null
    var textClearedListener: (() -> Unit)? = null

    private var labelAnimator: ValueAnimator? = null
    private var errorAnimator: ValueAnimator? = null

    var hasClearButton: Boolean = true
        set(value) {
            field = value
            updateEndButtonVisibility()
        }

    val editText: EditText
        get() = binding.editText

    var hint: String? = null
        set(value) {
            field = value
            val visibleHint = !value.isNullOrEmpty()
            if (visibleHint) {
                binding.editText.setPadding(binding.editText.paddingLeft, 18.dpToPx(context).toInt(), binding.editText.paddingRight, binding.editText.paddingBottom)
                binding.editText.gravity = Gravity.TOP
            } else {
                binding.editText.setPadding(binding.editText.paddingLeft, 0, binding.editText.paddingRight, binding.editText.paddingBottom)
                binding.editText.gravity = Gravity.CENTER_VERTICAL
            }
            binding.endImageButton.contentDescription = if (value.isNullOrEmpty()) context.getString(R.string.delete) else "$value ${context.getString(R.string.delete)}"
            binding.editText.hint = value
            invalidate()
        }

    var error: String? = null
        set(value) {
            if (field != value) {
                animateErrorHeight(value)
                if (context.isAccessibilityEnabled() && value != null) {
                    AccessibilityUtil.announce(this, value, false)
                }
            }
            field = value
            binding.textErrorView.text = value.orEmpty()
            binding.textErrorView.contentDescription = context.getString(R.string.accessibility_text_input_error, hint, error)
        }

    var text: String?
        get() = binding.editText.text.toString()
        set(value) = binding.editText.setText(value, TextView.BufferType.EDITABLE)

    fun textFlow(): Flow<CharSequence> = binding.editText.onTextChanged()

    /** The text flow under the name the screens call it by. */
    fun textChanges(): Flow<CharSequence> = textFlow()

    /** Sets [focusChangedListener] from a plain has-focus callback. */
    fun setFocusChangedListener(listener: (Boolean) -> Unit) {
        focusChangedListener = View.OnFocusChangeListener { _, hasFocus -> listener(hasFocus) }
    }

    fun bindState(stateFlow: MutableStateFlow<String>, extraFlow: MutableStateFlow<Int>? = null, errorEvaluation: (String) -> Unit = {}) {
        // This replaces any focusChangedListener set earlier. Errors are checked whenever focus is
        // lost, and focusWasGained is recorded on the first focus.
        focusChangedListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusWasGained = true
            } else {
                errorEvaluation(binding.editText.text.toString())
            }
        }
        // Every edit pushes the text into stateFlow. The third collector below only writes back
        // when the value differs from text, so an edit does not bounce back into setText.
        this.addTextListener { stateFlow.value = it.toString() }
        // Posted so that it runs once the view is attached and findViewTreeLifecycleOwner can find
        // an owner. If none is found, no collector starts.
        this.post {
            findViewTreeLifecycleOwner()?.apply {
                launchAndCollect(stateFlow) { value ->
                    if (focusWasGained) {
                        errorEvaluation(value)
                    }
                }
                if (extraFlow != null) {
                    launchAndCollect<Int?>(extraFlow) { errorStringId ->
                        setErrorStringId(errorStringId)
                    }
                }
                launchAndCollect(stateFlow) { value ->
                    if (value != text) {
                        text = value
                    }
                }
            }
        }
    }

    fun addTextListener(action: (Editable?) -> Unit): TextWatcher =
        binding.editText.doAfterTextChanged(action)

    fun setLoading(state: Boolean) {
        binding.loadingIndicator.visibility = if (state) View.VISIBLE else View.GONE
    }

    init {
        // On API 25 and below the whole layout is drawn with a software layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            setLayerType(LAYER_TYPE_SOFTWARE, null)

        this.setBackgroundResource(R.color.white_or_charcoal)

        binding.editText.addTextChangedListener(TextChangeListener())
        binding.editText.isCursorVisible = true
        binding.editText.isFocusable = true

        binding.editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onFocusStateChanged(hasFocus)
            focusChangedListener?.onFocusChange(view, hasFocus)
        }
        binding.endImageButton.setOnClickListener {
            // After clearing, the label and the clear button are refreshed for the current focus,
            // and only then is textClearedListener told.
            binding.editText.text.clear()
            onFocusStateChanged(hasFocus())
            textClearedListener?.invoke()
            binding.editText.sendAccessibilityEvent(8)
        }

        // The input is never shorter than 48dp, which is also the height that onDraw uses to
        // centre the large label.
        binding.editText.minHeight = maxOf(minHeight, fullHeight)

        readAttributes(attrs)
    }

    private var focusWasGained = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        hint?.apply {
            // This is 1 at the large size and 0 at the small size. As an example, take
            // labelPadding 12px, small 20px and fullHeight 96px. At progress 0, y = 12 + 10 = 22.
            // At progress 1 with large 32px, start = 28 and y = 28 + 1·(48 − 28) = 48, the centre
            // of the field.
            val animProgress = (currentLabelSize - labelSizeSmall) / (labelSizeLarge - labelSizeSmall)
            // moves the label between its top position and the vertical center as it grows
            val y = (labelPadding + currentLabelSize * .5f)
                .let { start -> start + animProgress * (fullHeight * .5f - start) }
            canvas.drawLabel(hintPaint, this, binding.editText.x, y, textBounds, binding.editText.x, null)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Text and focusWasGained come back from SavedState; any other parcelable goes straight to
        // the superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            text = state.text
            focusWasGained = state.focusWasGained
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass gives no state, nothing is saved, and the text is not restored either.
        return super.onSaveInstanceState()?.let {
            SavedState(it).apply {
                text = this@SbbTextInputLayout.text
                focusWasGained = this@SbbTextInputLayout.focusWasGained
            }
        }
    }

    override fun setAutofillHints(vararg autofillHints: String?) {
        // Autofill hints exist only from API 26, so on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            binding.editText.setAutofillHints(*autofillHints)

        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.editText.isEnabled = enabled
        binding.startIcon.isEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnClickListener(l: OnClickListener?) {
        binding.editText.isCursorVisible = false
        binding.editText.isFocusable = false
        binding.editText.onFocusChangeListener = null
        if (context.isAccessibilityEnabled()) {
            binding.editText.setOnClickListener(l)
        } else {
            super.setOnClickListener(l)
            binding.editText.setOnTouchListener { _, event ->
                if (MotionEvent.ACTION_UP == event.action && isEnabled) {
                    performClick()
                }
                false
            }
            binding.startIcon.setOnClickListener(l)
        }
    }

    fun hideKeyboard() {
        context.hideKeyboard(binding.editText)
    }

    /** Focuses the field first, as showSoftInput acts on the focused view; flag 1 is SHOW_IMPLICIT. */
    fun showKeyboard() {
        binding.editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager?)
            ?.showSoftInput(binding.editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The children are frozen and thawed only as part of this view's own state. The EditText's
     * state is therefore not kept under its id, and several instances on one screen cannot
     * overwrite each other's text. The text comes back only through SavedState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    fun setErrorStringId(errorStringId: Int?) {
        // A null id clears the error, which closes the error line through the error setter.
        error = errorStringId?.let { context.getString(it) }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // android:inputType is read in its own array, so index 0 in that array refers to it.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.inputType))
        val a = context.obtainStyledAttributes(attrs, R.styleable.SbbTextInputLayout)
        hint = a.getString(R.styleable.SbbTextInputLayout_text_input_layout_hint)
        this.text = a.getString(R.styleable.SbbTextInputLayout_text_input_layout_text)
        error = a.getString(R.styleable.SbbTextInputLayout_text_input_layout_error)
        hasClearButton = a.getBoolean(R.styleable.SbbTextInputLayout_text_input_layout_has_clear_button, true)

        val inputType = typedArray.getInt(0, InputType.TYPE_CLASS_TEXT)
        binding.editText.inputType = inputType

        // -1 means no maxLength was set. When one is, a length filter is appended, and any filters
        // already on the EditText stay in place.
        a.getInt(R.styleable.SbbTextInputLayout_android_maxLength, -1)
            .takeIf { it != -1 }
            ?.let {
                binding.editText.filters = binding.editText.filters.plus(InputFilter.LengthFilter(it))
            }
        a.getString(R.styleable.SbbTextInputLayout_android_digits)
            ?.also { binding.editText.keyListener = DigitsKeyListener.getInstance(it) }

        if (binding.editText.isFontEnforced) {
            binding.editText.typeface = ResourcesCompat.getFont(context, R.font.sbbweb)
        }

        // In the layout editor, an empty field gets a placeholder hint so that it can be seen.
        if (isInEditMode && (hint?.isNotEmpty() != true && text.isNullOrEmpty())) {
            hint = "SbbTextInputLayout"
        }

        // The start icon stays at its layout visibility unless a drawable is given; -1 means none.
        val drawableId = a.getResourceId(R.styleable.SbbTextInputLayout_text_input_layout_start_icon_drawable, -1)
        if (drawableId != -1) {
            binding.startIcon.visibility = View.VISIBLE
            binding.startIcon.setImageResource(drawableId)
        }

        a.recycle()
        typedArray.recycle()
    }

    private fun onFocusStateChanged(hasFocus: Boolean) {
        updateEndButtonVisibility()
        // The label goes back to the large size only when the field is unfocused and empty.
        // Otherwise it shrinks, with animation in both cases.
        if (!hasFocus && binding.editText.text.isNotEmpty().not()) {
            animateLabel(false, true)
        } else {
            animateLabel(true, true)
        }
    }

    private fun updateEndButtonVisibility() {
        // The clear button shows only while there is text, clearing is allowed, and the EditText
        // has focus.
        val newShowEndButton = (binding.editText.text.isNotEmpty() && hasClearButton && binding.editText.hasFocus())
        val newVisibility = if (newShowEndButton) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val currentShowEndButton = binding.endImageButton.visibility == View.VISIBLE
        // The fade starts only when visibility actually flips, so repeated calls on every
        // keystroke do not restart it.
        if (newShowEndButton != currentShowEndButton) {
            val transition: Transition = Fade().apply {
                duration = 200
            }
            TransitionManager.beginDelayedTransition(this, transition)
            binding.endImageButton.visibility = newVisibility
        }
    }

    private fun animateErrorHeight(error: String?) {
        // A blank or null error collapses the line to 0. For instance, going from "" to "Required"
        // animates from 0 to errorHeight.toInt() over 200ms.
        val currentHeight = binding.textErrorView.layoutParams.height
        val goalHeight = if (error.isNullOrBlank().not()) errorHeight.toInt() else 0
        // Removing the old animator's listeners stops it from resizing the view, so the new
        // animation is the only one that writes the height.
        errorAnimator?.removeAllUpdateListeners()
        if (currentHeight == goalHeight) {
            return
        }
        errorAnimator = ValueAnimator.ofInt(currentHeight, goalHeight).apply {
            duration = 200L
            addUpdateListener {
                val textErrorView = binding.textErrorView
                val layoutParams = textErrorView.layoutParams
                layoutParams.height = it.animatedValue as Int
                textErrorView.layoutParams = layoutParams
            }
            start()
        }
    }

    private fun animateLabel(hasContent: Boolean, animated: Boolean) {
        // hasContent = true means the small raised label, false means the large label sitting in
        // the centre.
        val goalSize = if (hasContent) labelSizeSmall else labelSizeLarge
        // The update listeners of any running label animation are removed first, so two animators
        // never fight over currentLabelSize.
        labelAnimator?.removeAllUpdateListeners()
        if (animated) {
            labelAnimator = ValueAnimator.ofFloat(currentLabelSize, goalSize).apply {
                duration = 200L
                addUpdateListener {
                    currentLabelSize = it.animatedValue as Float
                    hintPaint.textSize = currentLabelSize
                    invalidate()
                }
                start()
            }
        } else {
            currentLabelSize = goalSize
            hintPaint.textSize = goalSize
            invalidate()
        }
    }

    private inner class TextChangeListener : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        /**
         * Edits snap the label without animation: small when there is text or focus, large only
         * when the field is empty and unfocused.
         */
        override fun afterTextChanged(p0: Editable?) {
            updateEndButtonVisibility()
            if (p0?.isNotEmpty() != true && !hasFocus()) {
                animateLabel(false, false)
            } else {
                animateLabel(true, false)
            }
        }
    }

    /**
     * Carries the text and focusWasGained through a Parcel. The read order in the Parcel
     * constructor must match the write order in writeToParcel: a string, then an int for the flag.
     */
    private class SavedState : AbsSavedState {

        var text: String? = null
        var focusWasGained = false

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            text = source.readString()
            // The flag is stored as an int, and only 1 reads back as true.
            focusWasGained = 1 == source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
            out.writeInt(focusWasGained.toInt())
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): SavedState = SavedState(source, null)
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                    SavedState(source, loader)
            }
        }
    }

    companion object {
        /**
         * This static form lets Java code call SbbTextInputLayout.bindState(layout, …); it
         * forwards to the instance method unchanged.
         */
        @JvmStatic
        fun bindState(layout: SbbTextInputLayout, state: MutableStateFlow<String>, errorState: MutableStateFlow<Int>? = null, inputListener: (String) -> Unit = {}) =
            layout.bindState(state, errorState, inputListener)
    }
}
