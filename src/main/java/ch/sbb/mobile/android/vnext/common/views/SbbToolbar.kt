package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import com.cyletec.AccessibilityUtils
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CoroutineBuilders as CoroutineHelpers
import kotlinx.coroutines.Job
import com.cyletec.DispatchRunnable8
import com.cyletec.LayoutIds4
import androidx.lifecycle.findViewTreeLifecycleOwner
import ch.sbb.mobile.android.vnext.R.integer as ResourceIds
import com.cyletec.ToolbarBinding
import androidx.transition.Transition
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.launch
import androidx.transition.TransitionManager
import androidx.transition.Fade
/**
 * A toolbar, which lets you show a back button and a title. If the hosting context is a
 * [SbbBaseActivity], the back button and the icon get click listeners.
 */
class SbbToolbar(context: Context, attrs: AttributeSet?) : com.google.android.material.appbar.AppBarLayout(context, attrs) {
    private val binding: ToolbarBinding

    /**
     * Whether the back button is shown.
     */
    var showBack = false
        set(value) {
            field = value
            binding.back.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Whether the back button should be focused when accessibility is enabled.
     */
    private var doFocusBack = true

    private var job: Job? = null

    init {
        // init views
        val view = LayoutInflater.from(context).inflate(LayoutIds4.view_sbb_toolbar, this, false)
        addView(view)
        binding = run {
            var missingId = ViewIds.back
            val back = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (back != null) {
                missingId = ViewIds.container
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                    missingId = ViewIds.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (icon != null) {
                        missingId = ViewIds.title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (titleView != null) {
                            return@run ToolbarBinding(view as Toolbar, back, icon, titleView)
                        }
                    }
                }
            }
            // missingId always holds the last ID looked up, so the message names the first
            // required view that was not found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        context.theme.obtainStyledAttributes(attrs, AttrIds.SbbToolbar, 0, 0)
            .apply {
                showBack = getBoolean(AttrIds.SbbToolbar_showBack, showBack)
                // A missing title attribute yields an empty title rather than null.
                title = getText(AttrIds.SbbToolbar_android_title) ?: ""
                doFocusBack = getBoolean(AttrIds.SbbToolbar_doFocusBack, true)
                recycle()
            }

        // init callbacks to the parent
        (context as? SbbBaseActivity)?.let { activity ->
            binding.back.setOnClickListener { activity.onBackPressed() }
            // The icon gets no listeners: its click (ToolbarClickListener kind 1) and long click
            // (ToolbarLongClickListener kind 6), which another version attached unless the app ran
            // in a restricted mode, stand nowhere in this version, and no activity here has a
            // toolbar action (the uicomponents SbbToolbar hands them to a ToolbarListener that
            // nothing implements).
        }
        transitionName = "TRANSITION_TAG_TOOLBAR"
        tag = "TRANSITION_TAG_TOOLBAR"
    }

    /**
     * Children are not thawed. Height, title and back-button visibility are restored from
     * SavedState in onRestoreInstanceState instead.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // restore only the state of this view, not the one of its children
        dispatchThawSelfOnly(container)
    }

    override fun onRestoreInstanceState(stateParcelable: Parcelable?) {
        if (stateParcelable is SavedState) {
            super.onRestoreInstanceState(stateParcelable.superState)

            layoutParams.let {
                it.height = stateParcelable.height
                // Assigning the params back makes the restored height take effect on the next
                // layout.
                layoutParams = it
            }

            title = stateParcelable.title ?: ""
            showBack = stateParcelable.showBack
        } else {
            super.onRestoreInstanceState(stateParcelable)
        }
    }

    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                showBack = true
                height = layoutParams.height
                // Only a plain String title is saved. Any other CharSequence, such as styled text,
                // is saved as null and comes back as an empty title.
                title = this@SbbToolbar.title as? String
                this.showBack = this@SbbToolbar.showBack
            }
        }

    /**
     * The title shown in the toolbar.
     */
    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    /**
     * Shows this toolbar in place of [toolbar], starting with the height of [toolbar].
     */
    fun replaceToolbar(toolbar: SbbToolbar) {
        // A measure spec of 0 is UNSPECIFIED, so this yields the natural height regardless of the
        // parent.
        measure(0, 0)
        val fromHeight = measuredHeight
        val toHeight = toolbar.height

        visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the old toolbar's space in the layout.
        toolbar.visibility = View.INVISIBLE
        with(layoutParams) {
            height = toHeight
            layoutParams = this
        }
        // The runnable runs later on the UI thread, after the new height has been requested, and
        // receives the natural height measured above.
        post(DispatchRunnable8(this, toolbar, fromHeight, 3))
    }

    /**
     * Shows or hides all children but the first one with a fade transition.
     */
    fun fadeChildren(appearing: Boolean) {
        // The first child is never faded. With no other children, no transition is started.
        children.drop(1).toList().apply {
            if (isNotEmpty()) {
                val transition: Transition = Fade()
                transition.duration = resources.getInteger(ResourceIds.duration_fragment_transition).toLong()
                // The transition is started on the parent, so this toolbar must have a ViewGroup
                // parent.
                TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
                forEach { it.visibility = if (appearing) View.VISIBLE else View.GONE }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only if focusing the back button is configured and accessibility is enabled.
        if (!isInEditMode && doFocusBack && AccessibilityUtils.isAccessibilityEnabled(context)) {
            // Without a lifecycle owner for this view, no job is started. The job is cancelled in
            // onDetachedFromWindow.
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                job = lifecycleOwner.lifecycleScope.launch {
                    lifecycleOwner.withResumed {
                        binding.back.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel(null)
    }

    /** Set the back button to enable or disable */
    fun setBackButtonEnabled(isEnabled: Boolean) {
        binding.back.apply {
            this.isEnabled = isEnabled
            alpha = if (isEnabled) 1f else 0.5f
        }
    }

    class SavedState : AbsSavedState {

        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        var title: String? = null
        var showBack = true

        constructor(superState: Parcelable) : super(superState)

        /**
         * Fields must be read in the order writeToParcel writes them: height, then title, then
         * showBack as 1 or 0.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            height = parcel.readInt()
            title = parcel.readString()
            showBack = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(height)
            out.writeString(title)
            out.writeInt(if (showBack) 1 else 0)
        }

        companion object {
            /** Required field that creates [SavedState] instances from a [Parcel] */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) = SavedState(source, loader)

                override fun createFromParcel(source: Parcel) = SavedState(source, null)

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
