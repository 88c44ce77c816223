package ch.sbb.mobile.android.vnext.common.views.checkbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R.drawable as Drawables

/**
 * A checkbox row with an optional icon, text and description, plus a third ANY state for partial
 * selection (the child views are created in code).
 */
open class SbbCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    val icon: ImageView = ImageView(context)
    val checkbox: CheckBox = CheckBox(context)
    val text: TextView = TextView(context)
    val description: TextView = TextView(context)

    private var checkState = CheckState.NONE
    private val checkStateListeners = mutableSetOf<CheckStateListener>()
    val checkedChangeListeners = mutableListOf<(Boolean) -> Unit>()
    val listeners: MutableList<(Boolean) -> Unit>
        get() = checkedChangeListeners
    private var updating = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        icon.isVisible = false
        checkbox.isClickable = false
        checkbox.isFocusable = false
        checkbox.setButtonDrawable(checkState.icon)
        text.isVisible = false
        description.isVisible = false
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(text)
            addView(description)
        }
        addView(icon)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkbox)
        setOnClickListener { toggle() }
        // A layout may give the row its text (the screens whose code sets none).
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0)?.let { setText(it) }
            recycle()
        }
    }

    fun addCheckStateListener(listener: CheckStateListener) {
        checkStateListeners.add(listener)
    }

    fun removeCheckStateListener(listener: CheckStateListener) {
        checkStateListeners.remove(listener)
    }

    /**
     * The drawable and inner checked state always refresh, but only the outermost call notifies
     * listeners.
     */
    fun applySelection(state: CheckState, fromUser: Boolean) {
        val wasChecked = isChecked
        checkState = state
        checkbox.setButtonDrawable(state.icon)
        checkbox.isChecked = isChecked

        if (updating) {
            return
        }
        updating = true
        if (fromUser) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
        checkStateListeners.toList().forEach { it.onStateChanged(this, state, fromUser) }
        if (wasChecked != isChecked) {
            checkedChangeListeners.toList().forEach { it(isChecked) }
        }
        updating = false
    }

    fun getCheckState() = checkState

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).also { it.checkState = checkState }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            updating = true
            super.onRestoreInstanceState(state.superState)
            applySelection(state.checkState, false)
            updating = false
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    /**
     * ANY counts as checked.
     */
    override fun isChecked(): Boolean = checkState != CheckState.NONE

    override fun setChecked(checked: Boolean) {
        applySelection(if (checked) CheckState.ALL else CheckState.NONE, false)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        checkbox.isEnabled = enabled
        text.isEnabled = enabled
    }

    /**
     * Tapping a partial (ANY) selection moves to ALL.
     */
    override fun toggle() {
        applySelection(if (checkState == CheckState.ALL) CheckState.NONE else CheckState.ALL, true)
    }

    fun setText(value: CharSequence?) {
        text.text = value
        text.isVisible = !value.isNullOrEmpty()
    }

    fun setText(@StringRes textId: Int) {
        text.setText(textId)
        text.isVisible = true
    }

    fun setDescription(value: CharSequence?) {
        description.text = value
        description.isVisible = !value.isNullOrEmpty()
    }

    fun setDescription(@StringRes descriptionId: Int) {
        description.setText(descriptionId)
        description.isVisible = true
    }

    fun setIcon(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
        icon.isVisible = drawable != null
    }

    fun setIcon(@DrawableRes iconId: Int?) {
        setIcon(iconId?.let { AppCompatResources.getDrawable(context, it) })
    }

    /**
     * Each state maps to the drawable used as the inner checkbox button.
     */
    enum class CheckState(val icon: Int) {
        ALL(Drawables.ic_checkbox_on),
        ANY(Drawables.ic_checkbox_any),
        NONE(Drawables.ic_checkbox_off)
    }

    class SavedState : AbsSavedState {
        var checkState: CheckState = CheckState.NONE

        constructor(superState: Parcelable) : super(superState)
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            checkState = CheckState.values()[source.readInt()]
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(checkState.ordinal)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = SbbCheckboxSavedStateCreator()
        }
    }
}
