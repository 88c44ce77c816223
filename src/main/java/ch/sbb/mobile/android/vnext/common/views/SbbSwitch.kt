/*
 * Row with a title, a subtitle and a material switch that acts as one Checkable and tells a set of
 * listeners about each checked change. setChecked notifies with notify false. toggle, run by a row
 * click, notifies with true and also sends an accessibility event. isUpdating keeps listener
 * callbacks from re-entering. Subclasses choose the layout by overriding inflateBinding. The row
 * saves only its own checked state and stops its child views from saving theirs.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ClickListenerWrapper
import com.cyletec.LayoutIds4
import com.cyletec.OnboardingBinding
import com.cyletec.SwitchAccessibilityDelegate
import com.cyletec.SwitchChangeListener
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.core.view.ViewCompat

open class SbbSwitch : ConstraintLayout, Checkable {

    /**
     * inflateBinding is called while the object is still being constructed, so an override runs
     * before the subclass's own properties are initialised.
     */
    val binding: OnboardingBinding = inflateBinding()
    /**
     * A LinkedHashSet calls listeners in the order they were added and ignores a listener that is
     * added twice.
     */
    val listeners = LinkedHashSet<SwitchChangeListener>()

    val checkedChangeListeners: MutableSet<SwitchChangeListener>
        get() = listeners
    var isUpdating = false

    final override fun isChecked(): Boolean = (binding.switchView as SwitchMaterial).isChecked

    override fun setChecked(checked: Boolean) {
        applyChecked(checked, false)
    }

    /**
     * Moves the switch without telling the listeners.
     */
    fun setCheckedSilently(checked: Boolean) {
        // The previous isUpdating value is restored instead of cleared, so a call made from inside
        // a listener notification keeps the guard raised. While the guard is raised, any
        // applyChecked reached from this write returns before notifying.
        val wasUpdating = isUpdating
        isUpdating = true
        (binding.switchView as SwitchMaterial).isChecked = checked
        isUpdating = wasUpdating
    }

    fun setTitle(title: CharSequence?) {
        (binding.titleView as TextView).text = title
        (binding.titleView as TextView).isVisible = title != null
    }

    fun setSubtitle(subtitle: CharSequence?) {
        (binding.subtitleView as TextView).text = subtitle
        (binding.subtitleView as TextView).isVisible = subtitle != null
    }

    fun setOnTextClickListener(listener: OnClickListener) {
        (binding.titleView as TextView).setOnClickListener(ClickListenerWrapper(listener, 0))
        (binding.subtitleView as TextView).setOnClickListener(ClickListenerWrapper(listener, 1))
    }

    fun setSwitchVisibility(isVisible: Boolean) {
        (binding.switchView as SwitchMaterial).isVisible = isVisible
    }

    open fun inflateBinding(): OnboardingBinding {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds4.view_sbb_switch, this)
        return OnboardingBinding.bind(this)
    }

    fun applyChecked(checked: Boolean, notify: Boolean) {
        (binding.switchView as SwitchMaterial).isChecked = checked

        // The switch above is already updated when this returns early. A nested setChecked from a
        // listener therefore still changes the state, just without a second round of
        // notifications.
        if (isUpdating) {
            // Avoid infinite recursions if setChecked() is called from a listener
            return
        }
        isUpdating = true
        if (notify) {
            // Only toggles announce the change to accessibility services; setChecked stays quiet.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
        listeners.forEach { listener ->
            listener.onCheckedChanged(this, checked, notify)
        }
        isUpdating = false
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, 0, 0) {
        if (isInEditMode) {
            setTitle("Title")
            setSubtitle("Subtitle")
        }

        val typedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.SbbSwitch, 0, 0)
        // An absent title or subtitle yields null text, which hides that line. No listener can be
        // registered yet, so the initial setChecked notifies nobody.
        setTitle(typedArray.getText(AttrIds.SbbSwitch_android_title))
        setSubtitle(typedArray.getText(AttrIds.SbbSwitch_android_subtitle))
        setChecked(typedArray.getBoolean(AttrIds.SbbSwitch_android_checked, false))
        isEnabled = typedArray.getBoolean(AttrIds.SbbSwitch_android_enabled, true)
        typedArray.recycle()
    }

    final override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only for views inflated from XML, so a row built in code gets
        // neither the toggling click nor the accessibility delegate.
        setOnClickListener { toggle() }
        ViewCompat.setAccessibilityDelegate(this, SwitchAccessibilityDelegate(this, 8))
    }

    override fun setEnabled(enabled: Boolean) {
        // The children take the row's state after super has applied it, so the labels and the
        // switch always match the row.
        super.setEnabled(enabled)
        (binding.titleView as TextView).isEnabled = isEnabled
        (binding.subtitleView as TextView).isEnabled = isEnabled
        (binding.switchView as SwitchMaterial).isEnabled = isEnabled
    }

    final override fun toggle() {
        applyChecked(!isChecked(), true)
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                // Raising isUpdating makes setChecked move the switch without notifying listeners
                // during restore.
                isUpdating = true
                super.onRestoreInstanceState(state.superState)
                setChecked(state.isChecked)
                isUpdating = false
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    final override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        if (state == null) {
            return state
        }
        val superState = SavedState(state)
        superState.isChecked = isChecked()
        return superState
    }

    final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Every SbbSwitch inflates the same child ids, so letting the children save state would
        // clash between rows in one hierarchy. Only this view's SavedState, which carries the
        // checked flag, is kept.
        dispatchThawSelfOnly(container)
    }

    final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    class SavedState : AbsSavedState {

        var isChecked: Boolean = false

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // Reads the flag after the superclass state, mirroring the order used by
            // writeToParcel.
            isChecked = parcel.readInt() == 1
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(if (isChecked) 1 else 0)
        }

        constructor(superState: Parcelable) : super(superState)

        companion object {

            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = SbbSwitchSavedStateCreator() as Parcelable.ClassLoaderCreator<SavedState>
        }
    }

    companion object {

        const val defaultFlags = 0
        const val defaultValue = defaultFlags
    }
}
