/*
 * A composite row view with a checkbox button, a text, a description and an icon, whose
 * three-state selection (ALL, ANY, NONE) drives the button drawable, the Checkable state and the
 * listener callbacks. A click on the root calls toggle, which goes through updateSelection with
 * fromUser true, while setChecked and state restore go through it with fromUser false.
 * updateSelection applies the drawable on every call, but the updating flag stops nested calls
 * from notifying listeners or sending accessibility events again. The selection is saved as its
 * enum ordinal in SavedState, and the children's own state saving is bypassed.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.checkbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import databinding.CheckboxBinding
import ch.sbb.mobile.android.vnext.R.dimen as Dimens
import ch.sbb.mobile.android.vnext.R.drawable as Drawables
import ch.sbb.mobile.android.vnext.R.styleable as Styleables
import util.CharSequenceUtils
import util.DrawableLoader

/**
 * Implements Checkable by mapping both ALL and ANY to checked and NONE to unchecked, so a partly
 * selected box reports checked.
 */
open class SbbCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Inflating with this view as parent attaches the row's children directly to this layout.
     */
    private val binding: CheckboxBinding =
        CheckboxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as NONE, so a box without a checked attribute reports unchecked; isChecked is derived
     * from this field alone.
     */
    private var selection = Selection.NONE
    /**
     * A set, so adding the same listener twice registers it once; listeners are called in
     * insertion order.
     */
    private val listeners = mutableSetOf<SbbCheckboxListener>()
    /**
     * True while listeners are being notified or a saved state is being restored; any
     * updateSelection call made in that window skips notification.
     */
    private var updating = false

    init {
        // Sample content shown only in the layout editor preview.
        if (isInEditMode) {
            setText("Checkbox text")
            setDescription("Checkbox description")
            setIcon(Drawables.sbb_oev_b_t02)
        }

        // Runs after the preview defaults, so values from XML override them.
        applyAttributes(attrs)

        // Applies a 12dp default to both top and bottom when either vertical padding is zero.
        if (paddingTop == 0 || paddingBottom == 0) {
            val padding = resources.getDimensionPixelSize(Dimens.dp12)
            setPadding(paddingLeft, padding, paddingRight, padding)
        }

        // Setting a click listener makes the view clickable, so the configured value is restored
        val clickable = isClickable
        binding.root.setOnClickListener { toggle() }
        isClickable = clickable
    }

    /**
     * Fixes a horizontal, vertically centred layout, then reads the SbbCheckbox styleable; with
     * null attrs only orientation and gravity are set.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        attrs?.let {
            context.theme.obtainStyledAttributes(it, Styleables.SbbCheckbox, 0, 0).apply {
                setIcon(getDrawable(Styleables.SbbCheckbox_icon))
                setText(getText(Styleables.SbbCheckbox_text))
                setDescription(getText(Styleables.SbbCheckbox_description))
                // Goes through setChecked and so updateSelection with fromUser false; no listeners
                // are registered yet during construction.
                isChecked = getBoolean(Styleables.SbbCheckbox_android_checked, false)
                isEnabled = getBoolean(Styleables.SbbCheckbox_android_enabled, true)
                isClickable = getBoolean(Styleables.SbbCheckbox_android_clickable, true)
                binding.checkbox.isEnabled = isEnabled
                binding.text.isEnabled = isEnabled
                // A gravity set in XML replaces the centre-vertical default set above.
                gravity = getInt(Styleables.SbbCheckbox_android_gravity, Gravity.CENTER_VERTICAL)
                // Releases the TypedArray, so it must come after every read.
                recycle()
            }
        }
    }

    fun addSelectionListener(listener: SbbCheckboxListener) {
        listeners.add(listener)
    }

    /**
     * Stores the selection and refreshes the button drawable and checked flag even on a nested
     * call, so the view shows the latest value; only notification is guarded. Example: a listener
     * that calls updateSelection(ANY, false) on this same box while it is notifying changes the
     * icon but raises no second callback.
     */
    fun updateSelection(selection: Selection, fromUser: Boolean) {
        this.selection = selection
        binding.checkbox.setButtonDrawable(selection.icon)
        // For ANY this sets the button checked while the ANY drawable is shown.
        binding.checkbox.isChecked = isChecked

        if (updating) {
            // Avoid reentrant calls
            return
        }
        updating = true

        // Only user toggles announce a selection event.
        if (fromUser) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }

        listeners.forEach { it.onSelectionChanged(this, selection, fromUser) }

        updating = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Installed in onFinishInflate, which runs only for views inflated from XML; it exposes
        // the checkable role and current checked state to accessibility services.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                event.isChecked = isChecked
            }

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = isChecked
            }
        })
    }

    /**
     * Returns null when the superclass saves no state, and the selection is then not stored.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).also { savedState ->
                savedState.setSelection(selection)
            }
        }
    }

    /**
     * Other states pass straight to the superclass. For a SavedState the updating flag is raised,
     * so updateSelection refreshes the drawable without notifying listeners, then lowered.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            updating = true
            super.onRestoreInstanceState(state.superState)
            updateSelection(state.getSelection(), false)
            updating = false
        }
    }

    // Child views are not saved on their own; the selection is kept in SavedState
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    /**
     * Mirrors saving: only this view's own entry is read from the container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    override fun isChecked(): Boolean {
        return when (selection) {
            Selection.ALL, Selection.ANY -> true
            Selection.NONE -> false
        }
    }

    /**
     * Programmatic changes are never marked as from the user; true maps to ALL, never to ANY.
     */
    override fun setChecked(checked: Boolean) {
        if (checked) {
            updateSelection(Selection.ALL, false)
        } else {
            updateSelection(Selection.NONE, false)
        }
    }

    /**
     * Passes the state on to the child checkbox and text so they render disabled too.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.checkbox.isEnabled = isEnabled
        binding.text.isEnabled = isEnabled
    }

    /**
     * A partly selected box becomes fully checked on toggle, so repeated taps go ANY, ALL, NONE,
     * ALL.
     */
    override fun toggle() {
        when (selection) {
            Selection.ALL -> updateSelection(Selection.NONE, true)
            Selection.ANY, Selection.NONE -> updateSelection(Selection.ALL, true)
        }
    }

    fun getSelection() = selection

    /**
     * Hides the text view when hasText reports no text.
     */
    fun setText(text: CharSequence?) {
        binding.text.text = text
        binding.text.isVisible = CharSequenceUtils.hasText(text)
    }

    /**
     * The resource overload shows the view whatever the string holds.
     */
    fun setText(@StringRes textId: Int) {
        binding.text.setText(textId)
        binding.text.isVisible = true
    }

    fun setDescription(@StringRes descriptionId: Int) {
        binding.description.setText(descriptionId)
        binding.description.isVisible = true
    }

    fun setDescription(text: CharSequence?) {
        binding.description.text = text
        binding.description.isVisible = CharSequenceUtils.hasText(text)
    }

    /**
     * Null hides the icon view but leaves the previous drawable set on it.
     */
    fun setIcon(icon: Drawable?) {
        if (icon != null) {
            binding.icon.setImageDrawable(icon)
            binding.icon.isVisible = true
        } else {
            binding.icon.isVisible = false
        }
    }

    fun setIcon(@DrawableRes iconId: Int?) {
        if (iconId != null) {
            binding.icon.setImageDrawable(DrawableLoader.loadDrawable(context, iconId))
            binding.icon.isVisible = true
        } else {
            binding.icon.isVisible = false
        }
    }

    /**
     * Each state carries its button drawable; ordinals are what gets saved, so reordering the
     * constants changes how saved states are read.
     */
    enum class Selection(val icon: Int) {
        ALL(Drawables.selector_checkbox_on),
        ANY(Drawables.selector_checkbox_any),
        NONE(Drawables.selector_checkbox_off)
    }

    private class SavedState : AbsSavedState {

        private var selection: Selection = Selection.NONE

        constructor(superState: Parcelable) : super(superState)
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Reads the ordinal written by writeToParcel, after the superclass has read its own
            // part.
            selection = Selection.values()[source.readInt()]
        }

        fun setSelection(selection: Selection) {
            this.selection = selection
        }

        fun getSelection() = selection

        /**
         * Superclass data comes first, then the ordinal, in the same order the reading constructor
         * uses.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selection.ordinal)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, where the Parcelable framework looks for
             * it.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(
                        source: Parcel,
                        loader: ClassLoader
                    ): SavedState {
                        return SavedState(source, loader)
                    }

                    // Without a class loader, null is passed on to the superclass constructor.
                    override fun createFromParcel(source: Parcel) = SavedState(source, null)
                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }
}
