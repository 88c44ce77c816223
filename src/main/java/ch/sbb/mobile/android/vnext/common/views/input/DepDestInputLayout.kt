/*
 * A ConstraintLayout that inflates a text field with a clear button, wires click, editor-action
 * and focus handlers to them, takes a hint and an end padding from XML attributes, and keeps its
 * own text and focus across state saving. Each handler gets this layout or its binding, which
 * pairs the two views, so the binding must exist before the listeners are set. For saving, the
 * layout freezes only itself and packs the text and whether the field had focus into SavedState
 * around the superclass state. On restore it sets the text and, if focus was saved, posts a task
 * to this view.
 */
package ch.sbb.mobile.android.vnext.common.views.input

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ClickListenerFactory as ClickDispatcher
import com.cyletec.ColorResources2
import com.cyletec.EditorActionHandler
import com.cyletec.ErrorReporter2
import com.cyletec.FocusChangeHandler
import com.cyletec.ItemViewBinding
import com.cyletec.LayoutIds4
import com.cyletec.Logger4
import ch.sbb.mobile.android.vnext.R.string as StringResourceIds3
import com.cyletec.TaskRunnable4
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
class DepDestInputLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    // Built once in init from this layout, the clear button and the text field; the handlers set
    // in init all read it.
    @JvmField internal val binding: ItemViewBinding
    val editText: EditText
    // Only written by setEditTextOnFocusChangeListener; that setter does not replace the
    // FocusChangeHandler that init sets on the text field.
    @JvmField internal var focusChangeListener: View.OnFocusChangeListener? = null
    // When false, onSaveInstanceState returns the superclass state unwrapped, so text and focus
    // are not carried over.
    var saveState = true

    // The parcel order is superclass state, text, then focus as an int; the reading constructor
    // and writeToParcel must keep that same order.
    class SavedState : AbsSavedState {
        var text: String? = null
        var hasFocus = false

        constructor(superState: Parcelable) : super(superState)
        constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
            text = parcel.readString()
            // Only 1 reads as focused; 0 or any other value gives false.
            hasFocus = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeString(text)
            out.writeInt(if (hasFocus) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    // The loader overload lets the superclass state be read with the caller's
                    // class loader; the plain overload passes null.
                    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState =
                        SavedState(parcel, loader)

                    override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel, null)

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_dep_dest_input, this)

        // the id of the view that is looked up last is reported when it is missing
        var missingViewId = ViewIds.clearTextButton
        val clearButton = ViewBindings.findChildViewById(this, missingViewId) as ImageView?
        val editText = if (clearButton != null) {
            missingViewId = ViewIds.editText
            ViewBindings.findChildViewById(this, missingViewId) as EditText?
        } else {
            null
        }
        // Reports the id last looked up and then throws, so init never goes on with a missing
        // view. For example, if the clear button is absent, the text field lookup is skipped and
        // the clear button's id is the one reported.
        if (clearButton == null || editText == null) {
            ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(missingViewId))
            throw NullPointerException()
        }
        // The clear button as the binding's extra view and the text field as its secondary view,
        // as its readers (the focus, editor-action and clear handlers) take them; the overload
        // for (View, TextView) would store them the other way round.
        binding = ItemViewBinding(this, clearButton as Any, editText as Any, 19)
        this.editText = editText

        setBackgroundResource(ColorResources2.white_or_charcoal)

        // Remove the shadow
        outlineProvider = null

        clearButton.setOnClickListener(ClickDispatcher(this, 27))

        editText.setOnEditorActionListener(EditorActionHandler(binding, 0))

        editText.onFocusChangeListener = FocusChangeHandler(0, binding, this)

        editText.movementMethod = null

        val typedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.DepDestInputLayout, 0, 0)
        typedArray.getString(AttrIds.DepDestInputLayout_edit_text_input_view_hint)?.let { hint ->
            editText.hint = hint
            // With a hint of "From", the description reads "From" plus a space and the delete
            // string.
            clearButton.contentDescription = "$hint ${context.getString(StringResourceIds3.delete)}"
        }

        // If the end padding attribute is absent, the field's current end padding is kept.
        editText.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            typedArray.getDimensionPixelSize(AttrIds.DepDestInputLayout_edit_text_padding_end, editText.paddingEnd),
            editText.paddingBottom,
        )
        // Recycled only after both the hint and the padding have been read from the typed array.
        typedArray.recycle()
    }

    val isTextEmpty: Boolean
        get() = editText.text.isEmpty()
    // Children such as the text field do not save their own state. The text travels in SavedState
    // instead.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // The text is set before any focus task is posted, so that task runs with the restored
            // text already in place.
            editText.setText(state.text)
            if (state.hasFocus) {
                post(TaskRunnable4(this, 17))
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val savedInstanceState = super.onSaveInstanceState()
        if (!saveState) return savedInstanceState

        // If the superclass state is null, null is returned and no SavedState is made.
        return savedInstanceState?.let {
            SavedState(it).apply {
                text = editText.text.toString()
                hasFocus = editText.isFocused
            }
        } ?: savedInstanceState
    }

    fun setBackgroundTransparent(isTransparent: Boolean) {
        val colorResId = if (isTransparent) {
            android.R.color.transparent
        } else {
            ColorResources2.white_or_charcoal
        }

        (binding.root as DepDestInputLayout).setBackgroundColor(context.getColor(colorResId))
    }

    fun setInteractionEnabled(interactionEnabled: Boolean) {
        setChildrenEnabled(this, interactionEnabled)
    }

    fun setEditTextOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Walks the tree depth-first and sets each descendant's enabled flag. A null child is
         * reported and ends the loop for that group only; the parent's loop goes on with its next
         * child.
         */
        private fun setChildrenEnabled(view: ViewGroup, enabled: Boolean) {
            for (childIndex in 0 until view.childCount) {
                val child = view.getChildAt(childIndex)
                if (child == null) {
                    Logger4.reportMissingChild()
                    break
                }
                child.isEnabled = enabled
                if (child is ViewGroup) {
                    setChildrenEnabled(child, enabled)
                }
            }
        }
    }
}
