/*
 * A Material app bar with a title, an optional back button and an action icon, whose clicks go to
 * the hosting Context when it implements ToolbarListener. swapWithToolbar starts this toolbar at
 * another toolbar's height and hides the other, then a posted delayed transition returns this
 * toolbar to wrap content and sets the other to this one's natural height. The layout height is
 * saved and restored through SavedState unless suppressStateSave was called, and child views'
 * saved state is not restored. On attach it may send a focus accessibility event to the back
 * button from a job in the view tree's lifecycle scope, which is cancelled on detach.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import databinding.SbbToolbarBinding
import kotlinx.coroutines.Job
import resources.R
import utils.DrawableLoader

class SbbToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Found only by casting the view's Context. hasActionButton decides whether the icon button
     * gets click handlers.
     */
    interface ToolbarListener {
        fun onBackClick()
        fun onActionLongClick()
        fun onActionClick()

        /**
         * @return true if this toolbar contains an action button
         */
        fun hasActionButton(): Boolean
    }

    private val binding = SbbToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by suppressStateSave and never cleared here.
     */
    private var saveDisabled = false
    /**
     * Holds the job started on attach so that detach can cancel it.
     */
    private var attachJob: Job? = null
    /**
     * Read from the doFocusBack attribute, default true; false skips the focus step in
     * onAttachedToWindow.
     */
    private var doFocusBack: Boolean = true

    init {
        // Without attrs nothing here runs: no title is set, back visibility stays as inflated, and
        // no click handlers are wired.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SbbToolbar, 0, 0).run {
                val showButton = getBoolean(R.styleable.SbbToolbar_showBack, false)
                val title = getText(R.styleable.SbbToolbar_title)
                doFocusBack = getBoolean(R.styleable.SbbToolbar_doFocusBack, true)
                // Recycling before use works because the values were already copied into locals.
                recycle()

                binding.title.text = title
                binding.back.visibility = if (showButton) View.VISIBLE else View.GONE

                (context as? ToolbarListener)?.also { listener ->
                    with(binding.back) {
                        setOnClickListener { view ->
                            dispatchBackClick(listener, view)
                        }
                    }
                    if (listener.hasActionButton()) {
                        with(binding.iconButton) {
                            setOnClickListener { view ->
                                dispatchActionClick(listener, view)
                            }
                            setOnLongClickListener { view ->
                                dispatchActionLongClick(listener, view)
                            }
                        }
                    }
                }
            }
        }

        // One constant serves as both transition name and view tag, so shared-element transitions
        // and tag lookups can both find this toolbar.
        transitionName = TRANSITION_TAG_TOOLBAR
        tag = TRANSITION_TAG_TOOLBAR
    }

    fun getTitleId() = binding.title.id

    fun getTitle() = binding.title.text

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun swapWithToolbar(another: SbbToolbar) {
        // A 0 spec is UNSPECIFIED, so measuredHeight becomes this toolbar's natural height.
        measure(0, 0)
        val originHeight = measuredHeight
        val targetHeight = another.height
        // This toolbar takes the other's current height while the other is hidden, so the swap
        // starts looking unchanged.
        visibility = VISIBLE
        another.visibility = INVISIBLE
        layoutParams = layoutParams.apply {
            height = targetHeight
        }

        // Posting lets the layout with the borrowed height happen first, so the transition has a
        // start state to animate from.
        post {
            applyHeightTransition(
                this,
                another,
                originHeight,
            )
        }
    }

    /**
     * targetHeight receives this toolbar's natural height measured in swapWithToolbar. Example:
     * with a natural height of 56 px and another at 120 px, toolbar animates from 120 to wrap
     * content (56) and another animates to 56.
     */
    private fun applyHeightTransition(
        toolbar: SbbToolbar,
        another: SbbToolbar,
        targetHeight: Int,
    ) {
        // one transition drives both height changes
        val transition = y1.g_2().apply {
            // Duration comes from the duration_fragment_transition integer resource, in
            // milliseconds.
            duration =
                toolbar.resources.getInteger(R.integer.duration_fragment_transition).toLong()
        }
        // beginDelayedTransition must run before the layoutParams change so that the change is
        // captured and animated.
        TransitionManager.beginDelayedTransition(
            (toolbar.parent as ViewGroup),
            transition,
        )
        toolbar.layoutParams = toolbar.layoutParams.apply {
            height = LayoutParams.WRAP_CONTENT
        }

        TransitionManager.beginDelayedTransition(
            (another.parent as ViewGroup),
            transition,
        )
        another.layoutParams = another.layoutParams.apply {
            height = targetHeight
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No focus job runs in the layout editor or when doFocusBack is false.
        if (isInEditMode) {
            return
        }
        if (!doFocusBack) {
            return
        }

        // The focus event is scheduled only when DrawableLoader.isSupported returns true and a
        // lifecycle owner is found in the view tree.
        if (DrawableLoader.isSupported(context)) {
            findViewTreeLifecycleOwner()?.also { lifecycleOwner ->
                attachJob =
                    lifecycleOwner.lifecycleScope.f {
                        binding.back.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops a pending focus event from being sent after detach.
        attachJob?.cancel()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState carries a height; any other state goes straight to the superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            layoutParams = layoutParams.apply {
                height = state.layoutHeight
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (saveDisabled) {
            return superState
        }
        // Returns null when the superclass gives no state. The saved height may be a pixel value
        // or WRAP_CONTENT.
        return superState?.let {
            return SavedState(it).apply {
                layoutHeight = layoutParams.height
            }
        }
    }

    fun setBackButtonEnabled(enabled: Boolean) {
        binding.back.isEnabled = enabled
        // A disabled back button is also dimmed to half opacity.
        if (enabled) {
            binding.back.alpha = 1.0f
        } else {
            binding.back.alpha = 0.5f
        }
    }

    fun suppressStateSave() {
        saveDisabled = true
    }

    /**
     * Restores only this view's own state and none of its children's, so the title and buttons
     * keep their current values.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    private fun dispatchBackClick(
        listener: ToolbarListener,
        view: View,
    ) {
        listener.onBackClick()
    }

    private fun dispatchActionClick(
        listener: ToolbarListener,
        view: View,
    ) {
        listener.onActionClick()
    }

    private fun dispatchActionLongClick(
        listener: ToolbarListener,
        view: View,
    ): Boolean {
        listener.onActionLongClick()
        // Returning true consumes the long click.
        return true
    }

    /**
     * Stores the layout height after the superclass state. The parcel constructor must read the
     * same single int that writeToParcel writes after super.
     */
    private class SavedState : AbsSavedState {
        /**
         * Stays WRAP_CONTENT unless onSaveInstanceState or the parcel constructor sets it.
         */
        var layoutHeight: Int = LayoutParams.WRAP_CONTENT

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            layoutHeight = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(layoutHeight)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(
                        source: Parcel,
                        loader: ClassLoader
                    ) = SavedState(
                        source,
                        loader,
                    )

                    // The overload without a loader passes null to the superclass reader.
                    override fun createFromParcel(source: Parcel) = SavedState(source, null)

                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }

    companion object {
        private const val TRANSITION_TAG_TOOLBAR = "TRANSITION_TAG_TOOLBAR"
    }
}
