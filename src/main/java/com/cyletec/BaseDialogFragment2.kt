/*
 * Builds a bottom-sheet dialog that wraps subclass content in a shared frame with a title row, a
 * close button and an alternative action button. onCreateDialog sets up the window and the sheet:
 * a transition background fades in when the dialog shows and the sheet expands from a 1 px peek. A
 * sheet callback then turns a later collapse into a dismissal, or back into expansion, depending
 * on isCancelable. onCreateView inflates the frame, builds DialogSbbBinding from its required
 * children, applies the title, margin and width settings, inflates the subclass layout into the
 * stub and passes it to createViewBinding. Both bindings live from onCreateView until
 * onDestroyView clears them, so the helpers that dereference binding!! may only run while the view
 * exists.
 */
package com.cyletec

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyletec.LifecycleCollector as LifecycleFlows
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.jvm.internal.Ref.BooleanRef

import android.app.Dialog
import androidx.core.view.doOnNextLayout
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat
import ch.sbb.mobile.android.vnext.common.views.NavigationBarPadding
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.MainActivity
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
/**
 * VB is the subclass's content binding, produced by createViewBinding from the view that the stub
 * inflates.
 */
abstract class BaseDialogFragment2<VB : androidx.viewbinding.ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Binding of the shared frame; it is assigned in onCreateView and set back to null in
     * onDestroyView, so it is null before the view exists and after it is destroyed.
     */
    @JvmField
    var binding: DialogSbbBinding? = null

    /**
     * Binding of the subclass content; it stays null whenever createViewBinding returns null, so
     * subclasses must handle that case themselves.
     */
    @JvmField
    var viewBinding: VB? = null

    /**
     * Dimension resource whose pixel size becomes the stub's left and right margin; returning null
     * leaves the stub's margins as the layout inflated them.
     */
    open val marginRes: Int? = DimensionRes.dp16
    /**
     * When false, onCreateView hides the title container and gives its corner radii to the content
     * container.
     */
    open val isTitleVisible: Boolean = true

    /**
     * Resolved on first access, which needs the dialog to exist; requireDialog throws if it is
     * read before onCreateDialog has produced one.
     */
    val contentContainer: FrameLayout by lazy {
        requireDialog().findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
    }

    /**
     * Resolved on first access from the hosting activity's window; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    val activityDecorView: View by lazy {
        requireActivity().window.decorView
    }

    /**
     * A subclass returns its scrolling view here, so that onViewCreated can mark the title
     * container activated while the content is scrolled away from its top.
     */
    open fun getScrollView(): View? = null

    abstract fun getContentLayoutId(): Int
    /**
     * Background resource for the navigation bar padding view below the content; null keeps that
     * view's own background.
     */
    open val backgroundRes: Int? get() = null
    abstract fun getTitle(): String
    /**
     * Text put into the close button's content description; it defaults to getTitle, and a null
     * value leaves the description as inflated.
     */
    open val titleText: String? get() = getTitle()
    /**
     * true makes the content container span its constraints (match constraint); false makes it
     * wrap its content but stay within those constraints.
     */
    abstract fun isFullWidth(): Boolean
    /**
     * Negation of isCancelable, recomputed on every read rather than stored.
     */
    open val isNotCancelable: Boolean get() = !isCancelable

    /**
     * Every dismissal in this class goes through dismissAllowingStateLoss, so dismissing after the
     * host has saved its state does not throw; the sheet callback and both buttons use this path.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Used by the close button, so a tap does nothing while isCancelable is false, for example
     * after setCloseButtonEnabled(false).
     */
    open fun dismissIfCancelable() {
        if (isCancelable) {
            dismiss()
        }
    }

    /**
     * Sends a focus event and then requests accessibility focus on the title, so a screen reader
     * moves to it; it needs the view to exist because binding is asserted non-null.
     */
    fun focusTitleForAccessibility() {
        binding!!.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding!!.title.performAccessibilityAction(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.id,
            null,
        )
    }

    /**
     * Ties the close button's enabled state to cancelability, and cancelability also decides
     * whether a drag down dismisses the sheet or expands it again.
     */
    fun setCloseButtonEnabled(isEnabled: Boolean) {
        isCancelable = isEnabled
        binding!!.close.isEnabled = isEnabled
    }

    /**
     * A non-null string resource swaps the close icon for the alternative button showing that
     * text; passing null hides alternativeClose and shows close again.
     */
    fun setActionButtonText(text: Int?) {
        binding!!.run {
            val alternativeButton = alternativeClose
            close.isVisible = text == null
            alternativeButton.isVisible = text != null
            alternativeButton.isVisible = text != null
            if (text != null) {
                alternativeButton.setText(text)
            }
        }
    }

    /**
     * Replaces the title that onCreateView took from getTitle.
     */
    fun setTitleText(text: String) {
        binding!!.title.text = text
    }

    /** Back on the hosting sheet; true consumes it, false lets the dialog handle it. */
    open fun onBackPressed(): Boolean = false

    /**
     * Runs before any view exists; the two BooleanRefs are captured by the sheet callback, so
     * their values persist between its calls for the lifetime of this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = BottomSheetDialogImpl(this, context, theme)
        // The window background is cast to a TransitionDrawable: startTransition fades it in when
        // the dialog shows and reverseTransition fades it out on dismissal, both over durationMs.
        val backgroundDrawable = AccessibilityUtils.get(
            R.drawable.dialog_window_background,
            context,
        ) as TransitionDrawable
        val durationMs = context.resources.getInteger(R.integer.duration_fragment_transition)
        // Set once the fade-out has started, so later collapse events cannot start a second
        // dismissal.
        val isAnimating = BooleanRef()
        // Stays false until the sheet first reaches STATE_EXPANDED, so the collapsed state set as
        // the starting state does not close the dialog.
        val isResolvingActualBottomSheetState = BooleanRef()
        dialog.window?.run {
            WindowUtils.applyTransparentBars(this)
            // androidx.core picks the insets appearance implementation by API level.
            val insetsAppearance = WindowInsetsControllerCompat(this, decorView)
            // false keeps the status bar icons light; the navigation bar icons turn dark only when
            // the theme is not dark.
            insetsAppearance.isAppearanceLightStatusBars = false
            insetsAppearance.isAppearanceLightNavigationBars = !AccessibilityUtils.isDarkTheme(context)
            setBackgroundDrawable(backgroundDrawable)
        }
        dialog.isDismissible = true
        // The sheet starts collapsed to a 1 px peek (out of sight) and is expanded once shown; it is
        // not hideable, so a drag down ends in the collapsed state, which closes the dialog.
        dialog.behavior.run {
            isHideable = false
            peekHeight = 1
            state = BottomSheetBehavior.STATE_COLLAPSED
            // Captured so the callback can expand the sheet again through this same behavior.
            val behavior = this
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // From the first expansion on, the sheet's state is the user's.
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                isResolvingActualBottomSheetState.element = true
                                // Content that changed its height while the sheet settled (a list's
                                // rows arriving) kept the settling top: laid out again, the sheet
                                // takes the expanded offset of its height now.
                                bottomSheet.requestLayout()
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                // Ignores collapses that come before the first expansion, as well
                                // as any that arrive after the fade-out has begun.
                                if (!isResolvingActualBottomSheetState.element || isAnimating.element) {
                                    return
                                }
                                if (isCancelable) {
                                    // The background fades out with the sheet; dismissing once.
                                    isAnimating.element = true
                                    backgroundDrawable.reverseTransition(durationMs)
                                    dismiss()
                                } else {
                                    // Not cancelable: the drag down is undone by expanding the
                                    // sheet again, so it can never stay collapsed.
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                },
            )
        }
        // The show listener and the sheet callback use the same drawable and duration, so both
        // drive one background transition.
        dialog.setOnShowListener {
            backgroundDrawable.startTransition(durationMs)
            // Expanding from the 1 px peek slides the sheet into view; reaching STATE_EXPANDED
            // also arms the collapse handling in the callback.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The frame is inflated with attachToRoot false, because the fragment attaches the
        // returned view itself.
        val rootView = inflater.inflate(R.layout.dialog_sbb, container, false)

        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming its resource, so a layout lacking any of the seven children fails here rather
        // than later.
        val actionView = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.alternativeClose)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.alternativeClose),
            )
        val closeView = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.close)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.close),
            )
        val navigationBarPaddingView =
            ViewBindings.findChildViewById<NavigationBarPadding>(rootView, R.id.navigationBarPadding)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.navigationBarPadding),
                )
        val stubView = ViewBindings.findChildViewById<ViewStub>(rootView, R.id.stub)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.stub),
            )
        val stubContainerView =
            ViewBindings.findChildViewById<RoundFrameLayout>(rootView, R.id.stubContainer)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.stubContainer),
                )
        val titleView = ViewBindings.findChildViewById<TextView>(rootView, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.title),
            )
        val titleContainerView =
            ViewBindings.findChildViewById<RoundLinearLayout>(rootView, R.id.titleContainer)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleContainer),
                )

        // The cast requires the frame's root to be a ConstraintLayout, which the ConstraintSet
        // width settings below need.
        val rootLayout = rootView as ConstraintLayout
        val root = DialogSbbBinding(
            rootLayout,
            actionView,
            closeView,
            navigationBarPaddingView,
            stubView,
            stubContainerView,
            titleView,
            titleContainerView,
        )
        binding = root

        // INVISIBLE rather than GONE keeps the button's space in the layout when the dialog is not
        // cancelable.
        root.close.visibility = if (isCancelable) View.VISIBLE else View.INVISIBLE
        root.close.setOnClickListener {
            dismissIfCancelable()
        }
        // Unlike close, the alternative button dismisses regardless of isCancelable.
        root.alternativeClose.setOnClickListener {
            dismiss()
        }
        root.title.text = getTitle()
        // A null titleText leaves the close button's content description unchanged.
        titleText?.let {
            root.close.contentDescription = getString(
                R.string.accessibility_cancel_something,
                it,
            )
        }
        if (!isTitleVisible) {
            root.titleContainer.isGone = true
            // With the title row gone, the content container copies the title container's corner
            // radii.
            root.stubContainer.radii = root.titleContainer.radii
        }

        marginRes?.let {
            // The pixel size goes to both the left and right margins; the top and bottom margins
            // are not touched.
            val verticalMargin = resources.getDimensionPixelSize(it)
            root.stub.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = verticalMargin
                rightMargin = verticalMargin
            }
        }
        // Example: mWidth 0 is match constraint, so a full-width container spans its constraints;
        // in the other branch, -2 is WRAP_CONTENT with constrainedWidth true, so the container
        // wraps its content but never grows past its constraints.
        if (isFullWidth()) {
            ConstraintSet()
                .apply {
                    // clone copies the layout's current constraints, so applyTo changes only the
                    // container's width settings.
                    clone(rootLayout)
                    getConstraint(root.stubContainer.id).layout.mWidth = 0
                    getConstraint(root.stubContainer.id).layout.constrainedWidth = false
                }
                .applyTo(rootLayout)
        } else {
            ConstraintSet()
                .apply {
                    clone(rootLayout)
                    getConstraint(root.stubContainer.id).layout.mWidth = -2
                    getConstraint(root.stubContainer.id).layout.constrainedWidth = true
                }
                .applyTo(rootLayout)
        }

        // The subclass layout takes the stub's place; a ViewStub leaves the hierarchy once
        // inflated, so this inflation can happen only once per view.
        root.stub.layoutResource = getContentLayoutId()
        val contentView = root.stub.inflate()
        // Called with the inflated content root; its result is kept until onDestroyView.
        viewBinding = createViewBinding(contentView)

        // The window is edge to edge: the navigation bar padding view takes the height of the
        // navigation bar (or of the keyboard, when it is shown) below the content. With neither it
        // wraps (it measures wrap_content as 0 px): a 0 height in this ConstraintLayout would match
        // its constraints and take the window's height, pushing the sheet's content below it.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, insets ->
            val bottom = maxOf(
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
            )
            // Example: a 48 px navigation bar with no keyboard gives 48 px; an 800 px keyboard
            // gives 800 px; with neither, the height falls back to WRAP_CONTENT.
            root.navigationBarPadding.updateLayoutParams<ViewGroup.LayoutParams> {
                height = if (bottom > 0) bottom else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The insets are returned as received, so they are not consumed here.
            insets
        }
        backgroundRes?.let {
            // Applied to the padding view, so the area under the content matches the subclass's
            // background.
            navigationBarPaddingView.setBackgroundResource(it)
        }
        return rootLayout
    }

    abstract fun createViewBinding(root: View): VB?

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped because the view hierarchy they point into is destroyed while
        // the fragment itself may live on.
        viewBinding = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // canScrollVertically(-1) is true while the content can still scroll up, so the title
        // container stays activated whenever the view is not at its top; binding is read
        // null-safely here.
        getScrollView()?.setOnScrollChangeListener { v, _, _, _, _ ->
            binding?.titleContainer?.isActivated = v.canScrollVertically(-1)
        }
        // (Another version also adjusted the sheet to MainActivity's tab bar once laid out
        // (TabBarLayoutAction 19) and again on each change of a mapped AuthManager settings flow
        // (FlowMapping 4 / SettingsCollectAction 19); none of these stands in this version and no
        // caller tells what they did, so the sheet keeps its own layout.)
    }
}
