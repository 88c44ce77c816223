/*
 * Wraps an EditText and a clear button in one input field whose button is visible only while the
 * text field has focus. Focus changes of the inner field go first to this layout and are then
 * forwarded to one optional external listener. The layout saves and restores the text and focus
 * flag in its own SavedState, and it freezes and thaws only itself, so the children's own state
 * entries are neither written nor read. XML attributes supply the hint and the end padding of the
 * text field.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.input

import android.R
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import db.DepDestInputBinding
import fb.BooleanIntConverter

class DepDestInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: DepDestInputBinding

    /**
     * Gives direct access to the inner field for reading and changing its text.
     */
    val editText: EditText
        get() = binding.editText

    /**
     * Holds at most one listener, and each call to setEditTextOnFocusChangeListener replaces it.
     */
    private var focusChangeListener: View.OnFocusChangeListener? = null

    init {
        binding = DepDestInputBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(ColorIds.white_or_charcoal)
        // With no outline provider the view has no outline, so no elevation shadow is drawn.
        outlineProvider = null
        binding.clearTextButton.setOnClickListener { v -> onClearClicked(v) }
        binding.editText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        // The layout owns this listener; setting editText.onFocusChangeListener directly would
        // replace it and stop the clear button from toggling, so external code uses
        // setEditTextOnFocusChangeListener instead.
        binding.editText.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onEditFocusChanged(view, hasFocus) }

        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableRes.DepDestInputLayout, 0, 0)
        val hint = typedArray.getString(StyleableRes.DepDestInputLayout_edit_text_input_view_hint)
        if (hint != null) {
            editText.hint = hint
            // The button's description is the hint, a space and the delete string, so screen
            // readers name which field it clears.
            binding.clearTextButton.contentDescription = hint +
                " " + context.getString(StringRes.delete)
        }
        // Only the end padding is changed, and it keeps the field's current paddingEnd when the
        // attribute is absent.
        editText.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            typedArray
                .getDimensionPixelSize(
                    StyleableRes.DepDestInputLayout_edit_text_padding_end,
                    editText.paddingEnd
                ),
            editText.paddingBottom
        )
        typedArray.recycle()
    }

    private fun onClearClicked(view: View) {
        // Clearing the text leaves focus and the clear button's visibility unchanged.
        binding.editText.text.clear()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Next action clears focus, which hides the clear button through the focus
        // listener.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.editText.clearFocus()
        }
        // Returning false leaves the action unconsumed, so its default handling still runs.
        return false
    }

    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        // The internal visibility change happens before the external listener is called.
        binding.clearTextButton.visibility = if (hasFocus) VISIBLE else GONE
        focusChangeListener?.onFocusChange(view, hasFocus)
    }

    private fun requestEditFocus() {
        editText.requestFocus()
    }

    /**
     * Walks every descendant, but sets enabled only on the children and never on the group passed
     * in.
     */
    private fun setEnabledRecursively(enabled: Boolean, v: ViewGroup) {
        for (i in v.children) {
            i.isEnabled = enabled
            if (i is ViewGroup) {
                setEnabledRecursively(enabled, i as ViewGroup)
            }
        }
    }

    /**
     * Only a SavedState from this class restores text and focus; any other state goes to the
     * superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            editText.setText(state.text)
            if (state.focused) {
                // Focus is requested later through the message queue rather than during the
                // restore pass.
                post { this.requestEditFocus() }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When the superclass returns null, nothing is saved, and the text and focus are lost.
        return if (superState != null) {
            val savedState = SavedState(superState)
            savedState.text = editText.text.toString()
            savedState.focused = editText.isFocused
            savedState
        } else {
            superState
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children inflated from the same layout share ids, so freezing only this view keeps
        // several instances from colliding on the same container keys.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    fun setBackgroundTransparent(transparent: Boolean) {
        if (transparent) {
            // Only binding.root is recoloured here, and passing false restores the same colour
            // that init set.
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, ColorIds.white_or_charcoal))
        }
    }

    fun setEditTextOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        focusChangeListener = onFocusChangeListener
    }

    fun setInteractionEnabled(enabled: Boolean) {
        setEnabledRecursively(enabled, this)
    }

    val isEmpty: Boolean
        get() = binding.editText.text.isEmpty()

    /**
     * The parcel holds the super state, then the text, then the focus flag as an int, and the
     * reading constructor must follow the same order.
     */
    private class SavedState : AbsSavedState {
        var text: String? = null
        var focused = false

        constructor(superState: Parcelable) : super(superState)

        private constructor(`in`: Parcel, classLoader: ClassLoader?) : super(`in`, classLoader) {
            text = `in`.readString()
            // Any int other than 1 is read as not focused.
            focused = `in`.readInt() == 1
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(text)
            dest.writeInt(BooleanIntConverter.toInt(focused))
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`, null)
                }

                override fun createFromParcel(`in`: Parcel, classLoader: ClassLoader): SavedState {
                    return SavedState(`in`, classLoader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
