/*
 * Provides a base Fragment that holds a view binding and wraps the fragment transactions,
 * transitions, back handling and auth-state tracking its subclasses share. onCreateView builds the
 * binding from the inflated layout through createBinding, and onDestroyView drops it, so binding
 * is usable only between those two calls. Navigation helpers walk up parentFragment to the
 * TabHostFragment host and add or replace screens with shared-element transitions, committing with
 * state loss allowed. Transition flags and the last pause time survive recreation through
 * onSaveInstanceState and onCreate. Subclasses that return true from shouldObserveViewModel get
 * setAuthState whenever the activity-scoped AccountManager emits a different auth state.
 */
package com.cyletec
import com.cyletec.DurationRefreshListener as DepDestListener
import com.cyletec.TabHostFragment as NavigationHostFragment
import com.cyletec.TransitionActionListener as TransitionCallbackListener
import ch.sbb.mobile.android.vnext.main.MainActivity as HostActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.viewbinding.ViewBinding

/**
 * VB is the concrete binding type that subclasses read through binding; createBinding must return
 * an instance of it.
 */
public abstract class BaseBindingFragment<VB : ViewBinding> : Fragment {

    /**
     * Set in onCreateView from createBinding and set to null in onDestroyView, so it holds a
     * binding only while the fragment has a view.
     */
    var bindingOrNull: ViewBinding? = null

    /**
     * Casts the stored binding without a check; read it only between onCreateView and
     * onDestroyView, where createBinding's result is in place.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = bindingOrNull as VB

    val viewBinding: ViewBinding?
        get() = bindingOrNull

    // Runs once the view exists; set when an action is requested before onViewCreated.
    var pendingAction2: (() -> Unit)? = null

    /**
     * Set to true by the enter transition's listener, and kept across recreation under
     * KEY_HAS_ENTER_TRANSITION_ENDED.
     */
    var transitionEnded: Boolean = false

    /**
     * One-shot switch: the next getExitTransition call returns a plain fade-out and sets it back
     * to false.
     */
    var exitTransitionPending: Boolean = false

    /**
     * One-shot switch like exitTransitionPending, for getReenterTransition; it is also saved, so a
     * pending fade survives recreation.
     */
    var reenterWithFade: Boolean = false

    /**
     * Compared with each auth-state emission in onViewCreated, so setAuthState runs only when the
     * state differs from this value.
     */
    var lastKnownAuthState: AuthState? = null

    /**
     * Wall-clock milliseconds from onPause or from saved state; 0 means no pause is known, and
     * trackResumeDuration then reports nothing.
     */
    var lastPauseTimestamp: Long = 0L

    // True after the state was restored, false once the fragment has been paused.
    var hasPauseTimestamp: Boolean = false

    /**
     * Scoped to the activity, so every fragment of the same activity gets the same AccountManager;
     * the first access needs an attached fragment, because requireActivity throws otherwise.
     */
    private val viewModel: AccountManager by lazy {
        ViewModelProvider(requireActivity())[AccountManager::class.java]
    }

    /**
     * With a layout id, Fragment's own onCreateView inflates it; with the no-arg constructor that
     * call returns null, and onCreateView then returns null without creating a binding.
     */
    constructor(layoutRes: Int) : super(layoutRes)

    constructor() : super()

    fun addFragmentToContainer(
        fragment: Fragment,
        tag: String,
        fragmentManager: FragmentManager = parentFragmentManager
    ) {
        // Goes through addFragment, so nothing is added when the manager already holds a fragment
        // with this tag; otherwise the fragment is put on the back stack under that tag.
        addFragment(fragment, tag, true, fragmentManager, R.id.fragmentContainer)
    }

    fun replaceWithTransitions(
        fragment: Fragment,
        tag: String,
        sharedElements: List<View>? = null,
        fragmentManager: FragmentManager = parentFragmentManager,
        containerId: Int = R.id.fragmentContainer
    ) {
        // The toolbar of the leaving screen, found in this fragment's own view by its tag, joins
        // the transition only when it has a transition name.
        val transaction = fragmentManager.beginTransaction()
        val transitionView = view
        if (transitionView != null) {
            val linkedView = transitionView.findViewWithTag<View>("TRANSITION_TAG_TOOLBAR")
            if (linkedView != null && linkedView.transitionName != null) {
                transaction.addSharedElement(linkedView, linkedView.transitionName)
            }
        }
        if (sharedElements != null) {
            for (sharedView in sharedElements) {
                transaction.addSharedElement(sharedView, sharedView.transitionName)
            }
        }
        // The back-stack entry is named by tag, and commitAllowingStateLoss lets the commit go
        // through even after the state was saved.
        transaction.replace(containerId, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * The parent must be a BaseBindingFragment, or the cast throws ClassCastException; the replace
     * then runs in the parent's parentFragmentManager and takes the toolbar from the parent's
     * view.
     */
    fun replaceInParentFragment(
        fragment: BaseBindingFragment<*>,
        tag: String,
        sharedElements: List<View>? = null
    ) {
        (parentFragment as BaseBindingFragment<*>).replaceWithTransitions(
            fragment,
            tag,
            sharedElements,
            containerId = R.id.fragmentContainer
        )
    }

    /**
     * By default leaves through the host's back stack; subclasses override this to leave another
     * way.
     */
    open fun navigateBack() {
        popHostBackStack()
    }

    /**
     * Same parent requirement as replaceInParentFragment; the add is skipped when the parent's
     * manager already holds the tag.
     */
    fun addFragmentToParent(fragment: BaseBindingFragment<*>, tag: String) {
        (parentFragment as BaseBindingFragment<*>).addFragmentToContainer(fragment, tag)
    }

    /**
     * Receives the inflated root view; the result is stored in bindingOrNull and cast to VB by
     * binding.
     */
    abstract fun createBinding(view: View): ViewBinding?

    fun trackResumeDuration() {
        // Reports only for DepDestListener screens with a known pause; paused at 1 000 000 ms and
        // resumed at 1 004 500 ms gives 4.5 s, flagged true if that time came from saved state and
        // false if it came from onPause.
        if (this !is DepDestListener || lastPauseTimestamp == 0L) {
            return
        }
        val duration = (System.currentTimeMillis() - lastPauseTimestamp).toDuration(DurationUnit.MILLISECONDS)
        (this as DepDestListener).reportDuration(duration, hasPauseTimestamp)
    }

    /**
     * When true, onCreate seeds lastKnownAuthState and onViewCreated collects the auth-state flow
     * for the life of the view.
     */
    open fun shouldObserveViewModel(): Boolean {
        return false
    }

    /**
     * The tag of the initial fragment of the tab host this screen sits in, or null outside a host.
     */
    val hostTag: String?
        get() = findHost()?.initFragmentTag

    /**
     * Throws IllegalStateException when no host is found or the host's hostTag is null.
     */
    fun requireHostTag(): String {
        return checkNotNull(findHost()?.hostTag)
    }

    // Walks up the parent fragments until the navigation host is found.
    fun findHost(): NavigationHostFragment? {
        // Unlike findHostFragment, the search starts with this fragment, so a host finds itself.
        if (this is NavigationHostFragment) {
            return this
        }
        if (parentFragment == null) {
            return null
        }
        // Each ancestor on the way must be a BaseBindingFragment; any other parent type makes the
        // cast throw.
        return (parentFragment as BaseBindingFragment<*>).findHost()
    }

    /**
     * Called from onViewCreated's collector only when the emitted state differs from
     * lastKnownAuthState; lastKnownAuthState is already updated when it runs.
     */
    open fun setAuthState(authState: AuthState) {
    }

    /**
     * Return true when the back press was handled; tryPopChildFragment stops asking further
     * children at the first true.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Visible child screens get the back press first; only when none handles it is the child back
     * stack popped, and only above the limit: with limit 1, a count of 2 pops and returns true,
     * while a count of 1 returns false.
     */
    fun tryPopChildFragment(backStackLimit: Int): Boolean {
        val visibleFragments = childFragmentManager.fragments.filter { it.isVisible }
        val childScreens = visibleFragments.filterIsInstance<BaseBindingFragment<*>>()
        if (childScreens.any { it.onBackPressed() }) {
            return true
        }
        if (childFragmentManager.backStackEntryCount > backStackLimit) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    open fun onNavigationHook() {
    }

    /**
     * Each visible child that is a BackPressHandler gets onChildStopped and then onDeactivated, in
     * that order.
     */
    fun dispatchChildStopped() {
        val visibleFragments = childFragmentManager.fragments.filter { it.isVisible }
        val handlers = visibleFragments.filterIsInstance<BackPressHandler>()
        for (handler in handlers) {
            handler.onChildStopped()
            handler.onDeactivated()
        }
    }

    /**
     * Each visible BackPressHandler child that is also a BaseBindingFragment gets onChildStopped
     * and then onActivated, at once when its view exists, otherwise through pendingAction2 in its
     * onViewCreated; a later pending action replaces an earlier one.
     */
    fun runWhenViewReady() {
        val visibleFragments = childFragmentManager.fragments.filter { it.isVisible }
        val handlers = visibleFragments.filterIsInstance<BackPressHandler>()
        for (handler in handlers) {
            val fragment = handler as? BaseBindingFragment<*>
            if (fragment != null) {
                val action: () -> Unit = {
                    handler.onChildStopped()
                    handler.onActivated()
                }
                if (fragment.view != null) {
                    action.invoke()
                    continue
                }
                fragment.pendingAction2 = action
            }
        }
    }

    override fun getEnterTransition(): Any? {
        // A new transition is inflated on each call, and the listener's lambda marks
        // transitionEnded and starts runWhenViewReady for the visible children.
        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.enter_transition)
        if (transition != null) {
            transition.setInterpolator(null)
            transition.addListener(TransitionCallbackListener({
                transitionEnded = true
                runWhenViewReady()
            }, 1))
            return transition
        }
        return null
    }

    override fun getExitTransition(): Any? {
        if (exitTransitionPending) {
            exitTransitionPending = false
            val transition: Transition = Fade(Fade.OUT)
            // The fade's length comes from R.integer.duration_fragment_transition, the same
            // duration used for the reenter fade and the shared-element set.
            transition.setDuration(resources.getInteger(R.integer.duration_fragment_transition).toLong())
            return transition
        }
        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.exit_transition)
        if (transition != null) {
            transition.setInterpolator(null)
            return transition
        }
        return null
    }

    override fun getReenterTransition(): Any? {
        // Consumed once like exitTransitionPending; without the flag the Fragment's own reenter
        // transition is returned.
        if (reenterWithFade) {
            reenterWithFade = false
            val transition: Transition = Fade(Fade.IN)
            transition.setDuration(resources.getInteger(R.integer.duration_fragment_transition).toLong())
            return transition
        }
        return super.getReenterTransition()
    }

    /**
     * Final, so every subclass uses the same bounds-and-transform set; a new instance is built on
     * each call.
     */
    final override fun getSharedElementEnterTransition(): Any? {
        val transition: Transition = SharedElementTransition()
        transition.setDuration(resources.getInteger(R.integer.duration_fragment_transition).toLong())
        transition.setInterpolator(null)
        return transition
    }

    /**
     * Closes the sheet dialog that hosts this content fragment, also after the state was saved.
     */
    fun dismissWithStateLoss() {
        (parentFragment as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * Closes the sheet dialog that hosts this content fragment.
     */
    fun dismiss() {
        (parentFragment as? androidx.fragment.app.DialogFragment)?.dismiss()
    }

    fun popHostBackStack() {
        val host = findHost()
        // The screen on top of the host's stack goes, as the back button takes it
        // (TabHostFragment.onBackPressed): the screen under it, which the leaving screen has just
        // answered (a saved plate, an added payment method or travel card), shows again. (Popping
        // up to the host's first screen, hostTag, left those answers to a screen that was gone.)
        // The host's first screen stays.
        if (host != null && host.childFragmentManager.backStackEntryCount > 1) {
            host.childFragmentManager.popBackStack()
        }
    }

    /**
     * Throws IllegalStateException when detached and ClassCastException when the activity is of
     * another type; requireBaseActivity below follows the same rules.
     */
    fun requireHostActivity(): HostActivity {
        return requireActivity() as HostActivity
    }

    fun requireBaseActivity(): SbbBaseActivity {
        return requireActivity() as SbbBaseActivity
    }

    fun registerWithParent(dialogFragment: BottomSheetDialogFragment, requestKey: String) {
        // The parent shows the dialog under requestKey; parents of any other type show nothing.
        when (val parent = parentFragment) {
            is BaseBindingFragment<*> -> FragmentUtils.showDialog(parent, dialogFragment, requestKey)
            is BottomSheetDialogFragment -> FragmentUtils.showDialog(parent, dialogFragment, requestKey)
        }
    }

    /**
     * The nearest match wins: this fragment, then each ancestor in turn, and the activity only
     * when no fragment matches.
     */
    inline fun <reified T> findNavigator(): T? {
        var fragment: Fragment? = this
        while (fragment != null) {
            if (fragment is T) return fragment
            fragment = fragment.parentFragment
        }
        return activity as? T
    }

    /**
     * Starts at the parent and accepts parents of any fragment type, unlike findHost, which starts
     * at this fragment and needs BaseBindingFragment parents.
     */
    fun findHostFragment(): NavigationHostFragment? {
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            if (fragment is NavigationHostFragment) return fragment
            fragment = fragment.parentFragment
        }
        return null
    }

    fun showDialog(dialog: androidx.fragment.app.DialogFragment, tag: String?) {
        FragmentUtils.showDialog(this, dialog, tag)
    }

    fun showDialogFragment(dialog: androidx.fragment.app.DialogFragment, tag: String?) {
        FragmentUtils.showDialog(this, dialog, tag)
    }

    /**
     * Shows the dialog through the given fragment rather than this one; the two overloads above
     * both use this fragment.
     */
    fun showDialogFragment(fragment: Fragment, dialog: androidx.fragment.app.DialogFragment, tag: String?) {
        FragmentUtils.showDialog(fragment, dialog, tag)
    }

    fun registerResultListener(requestKey: String, listener: Function2<String, Bundle, Any?>) {
        // Listens on the manager this fragment lives in, with this fragment as lifecycle owner, so
        // results set there by sibling screens arrive only while this fragment is active; the
        // listener's return value is dropped.
        parentFragmentManager.setFragmentResultListener(requestKey, this) { key, result -> listener.invoke(key, result) }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // On API 33 and newer the typed getSerializable is used; older versions fall back to
            // the deprecated call with a cast.
            lastKnownAuthState = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getSerializable("KEY_LAST_KNOWN_AUTH_STATE", AuthState::class.java)
            } else {
                savedInstanceState.getSerializable("KEY_LAST_KNOWN_AUTH_STATE") as AuthState?
            }
            lastPauseTimestamp = savedInstanceState.getLong("KEY_TIMESTAMP_OF_LAST_PAUSE", 0L)
            reenterWithFade = savedInstanceState.getBoolean("KEY_REENTER_WITH_FADE")
            transitionEnded = savedInstanceState.getBoolean("KEY_HAS_ENTER_TRANSITION_ENDED")
            // Restored values mark the pause time as coming from saved state; the next onPause
            // sets this back to false.
            hasPauseTimestamp = true
        } else if (shouldObserveViewModel()) {
            // A new screen starts under the current auth state; only a later change reaches
            // setAuthState (which takes the tab back to its first screen).
            lastKnownAuthState = viewModel.authStateFlow.value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a layout id no view exists and no binding is made.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        bindingOrNull = createBinding(view)
        // The layout root must be a ViewGroup; it is a transition group only when its own id is
        // android.R.id.content.
        val rootGroup = view as ViewGroup
        rootGroup.isTransitionGroup = rootGroup.id == android.R.id.content
        val contentGroup = view.findViewById<ViewGroup>(android.R.id.content)
        // A nested content view moves as one group during transitions and gets the dp4 elevation.
        if (contentGroup != null && contentGroup != view) {
            contentGroup.isTransitionGroup = true
            contentGroup.elevation = resources.getDimension(R.dimen.dp4)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        bindingOrNull = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard from this view before recording the pause time that
        // trackResumeDuration reads in onResume.
        view?.let { AccessibilityUtils.hideKeyboard(requireContext(), it) }
        lastPauseTimestamp = System.currentTimeMillis()
        hasPauseTimestamp = false
    }

    override fun onResume() {
        super.onResume()
        trackResumeDuration()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These four keys must match the reads in onCreate.
        outState.putSerializable("KEY_LAST_KNOWN_AUTH_STATE", lastKnownAuthState)
        outState.putLong("KEY_TIMESTAMP_OF_LAST_PAUSE", lastPauseTimestamp)
        outState.putBoolean("KEY_REENTER_WITH_FADE", reenterWithFade)
        outState.putBoolean("KEY_HAS_ENTER_TRANSITION_ENDED", transitionEnded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldObserveViewModel()) {
            val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
            // Collection is tied to viewLifecycleOwner, so it ends with the view; a first emission
            // equal to the state seeded in onCreate does nothing.
            LifecycleCollector.collect(lifecycleOwner, viewModel.authStateFlow, null) { authState ->
                if (authState != lastKnownAuthState) {
                    lastKnownAuthState = authState
                    setAuthState(authState)
                }
            }
        }
        // A pending action runs once the view exists, then is cleared so it cannot run again for a
        // later view.
        val action = pendingAction2
        if (action != null) {
            action.invoke()
        }
        pendingAction2 = null
    }

    companion object {
        @JvmStatic
        fun addFragment(
            fragment: Fragment,
            tag: String,
            addToBackStack: Boolean,
            fragmentManager: FragmentManager,
            containerId: Int
        ) {
            // The check looks at fragments currently in the manager, so a second add with the same
            // tag is ignored even if a different fragment instance is passed.
            val fragments = fragmentManager.fragments
            if (fragments.any { it.tag == tag }) {
                return
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.add(containerId, fragment, tag)
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commitAllowingStateLoss()
        }

        /**
         * Behaves exactly like addFragment.
         */
        @JvmStatic
        fun addFragmentIfAbsent(
            fragment: Fragment,
            tag: String,
            addToBackStack: Boolean,
            fragmentManager: FragmentManager,
            containerId: Int
        ) = addFragment(fragment, tag, addToBackStack, fragmentManager, containerId)
    }
}

/**
 * The shared element transition of every screen: bounds and transform change together; the
 * caller sets the duration.
 */
private class SharedElementTransition : androidx.transition.TransitionSet() {
    init {
        setOrdering(ORDERING_TOGETHER)
        addTransition(androidx.transition.ChangeBounds())
        addTransition(androidx.transition.ChangeTransform())
    }
}
