/*
 * Row view with a title, an optional subtitle and a switch, which can be replaced by an error
 * message with an optional retry button. The inner switch widget holds the checked state.
 * setChecked, toggle and state restoring all go through updateChecked, which updates that widget
 * and then notifies the registered listeners, while the updatingChecked flag suppresses nested and
 * restore-time notifications. Clicking the row toggles it unless an error is shown, and instance
 * state is saved for this view alone as SavedState, which carries the checked value.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import bindings.SwitchBinding
import ch.sbb.mobile.android.vnext.uicomponents.model.UiError
import extensions.toInt
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes

class SbbSwitch : ConstraintLayout, Checkable {

    private val binding: SwitchBinding
    /**
     * A set, so adding an equal listener twice notifies it only once; nothing here removes
     * listeners.
     */
    private val listeners: MutableSet<OnCheckedChangeListener>

    // Prevents re-entrant listener notification while the checked state is being updated
    private var updatingChecked = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = SwitchBinding.inflate(LayoutInflater.from(context), this)
        listeners = mutableSetOf()

        // In the layout editor, placeholder texts keep the row visible in previews.
        if (isInEditMode) {
            setTitle("Title")
            setSubtitle("Subtitle")
        }

        applyAttributes(attrs)
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SbbSwitch, checked: Boolean, byInteraction: Boolean)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Attributes are read only when XML supplies them; instances built in code keep the
            // layout's defaults.
            val attributes = context.theme.obtainStyledAttributes(
                attrs,
                StyleableRes.SbbSwitch,
                0, 0
            )

            setTitle(attributes.getText(StyleableRes.SbbSwitch_title))
            setSubtitle(attributes.getText(StyleableRes.SbbSwitch_subtitle))
            // This runs inside the constructor before any listener can be added, so the initial
            // value notifies nobody.
            setChecked(attributes.getBoolean(StyleableRes.SbbSwitch_android_checked, false))
            setEnabled(attributes.getBoolean(StyleableRes.SbbSwitch_android_enabled, true))
            attributes.recycle()
        }
    }

    /**
     * onFinishInflate runs when this view is inflated from XML, and both the row click handler and
     * the accessibility delegate are installed here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnClickListener {
            val isShowingError = binding.errorText.isVisible
            // While an error is visible, taps on the row leave the checked state unchanged.
            if (!isShowingError) {
                toggle()
            }
        }

        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun f(host: View, event: AccessibilityEvent) {
                    super.f(host, event)
                    event.isChecked = this@SbbSwitch.isChecked
                }

                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.W(true)
                    info.X(this@SbbSwitch.isChecked)
                }
            }
        )
    }

    fun addOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        listeners.add(listener)
    }

    fun showError(
        error: UiError,
        onRetry: (() -> Unit)?
    ) {
        with(binding) {
            subtitle.isVisible = false
            switchToggle.isVisible = false
            errorText.isVisible = true
            // Retry is shown only when the error asks for it, and it is enabled again for each new
            // error.
            errorRetry.isVisible = error.showRetry
            errorRetry.isEnabled = true
            errorText.text = error.resolveTitle(context)

            errorRetry.setOnClickListener {
                // Disabled after one press, so further taps do not call onRetry again until
                // showError or hideError runs.
                errorRetry.isEnabled = false
                onRetry?.invoke()
            }
        }
    }

    fun hideError() {
        with(binding) {
            errorText.isVisible = false
            errorRetry.isVisible = false
            errorRetry.isEnabled = true

            // The subtitle comes back only if it has text, whereas setSubtitle shows it for any
            // non-null value, including an empty one.
            subtitle.isVisible = !subtitle.text.isNullOrEmpty()
            switchToggle.isVisible = true
        }
    }

    /**
     * Only this view's own state is frozen and thawed; children such as the inner switch do not
     * save their own state, so the checked value travels in SavedState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // Setting the flag first makes updateChecked apply the restored value to the switch
            // without notifying listeners.
            updatingChecked = true
            super.onRestoreInstanceState(state.superState)
            isChecked = state.checked
            updatingChecked = false
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Returns null when the superclass saves nothing, in which case the checked value is not
        // kept.
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).apply { checked = isChecked }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Child views follow this view's enabled state.
        binding.title.isEnabled = isEnabled
        binding.subtitle.isEnabled = isEnabled
        binding.switchToggle.isEnabled = isEnabled
    }

    fun setOnTextClickListener(listener: OnClickListener) {
        binding.title.setOnClickListener { listener.onClick(it) }
        binding.subtitle.setOnClickListener { listener.onClick(it) }
    }

    fun setSubtitle(value: CharSequence?) {
        binding.subtitle.text = value
        // A null value hides the subtitle, while an empty string keeps it visible.
        binding.subtitle.isVisible = value != null
    }

    fun setSwitchVisibility(value: Boolean) {
        binding.switchToggle.isVisible = value
    }

    fun setTitle(value: CharSequence?) {
        binding.title.text = value
        binding.title.isVisible = value != null
    }

    override fun isChecked(): Boolean {
        return binding.switchToggle.isChecked
    }

    override fun toggle() {
        updateChecked(!isChecked, true)
    }

    override fun setChecked(checked: Boolean) {
        updateChecked(checked, false)
    }

    private fun updateChecked(checked: Boolean, byInteraction: Boolean) {
        // The switch is updated before the guard, so a nested call from a listener still changes
        // the displayed state but sends no further notifications.
        binding.switchToggle.isChecked = checked

        if (updatingChecked) {
            return
        }

        updatingChecked = true

        if (byInteraction) {
            // Only changes that come through toggle send this accessibility event.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }

        // Each listener receives the requested value and whether the change came from toggle
        // (true) or setChecked (false); e.g. a click on an unchecked row calls toggle, which
        // passes checked true and byInteraction true.
        listeners.forEach { listener ->
            listener.onCheckedChanged(
                this,
                checked,
                byInteraction
            )
        }

        updatingChecked = false
    }

    private class SavedState : AbsSavedState {

        var checked: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Stored as an int and read back as true only when it equals 1.
            out.writeInt(checked.toInt())
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            checked = source.readInt() == 1
        }

        companion object SwitchSavedStateCompanion {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader
                ): SavedState {
                    return SavedState(source, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
