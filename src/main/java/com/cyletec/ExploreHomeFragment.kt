/*
 * Shows the explore home screen: a departure/destination header plus a grid list, both filled from
 * flows of ExploreHomeViewModel once the view exists. createBinding looks up the required child
 * views, and onViewCreated wires the adapter, the scroll listener and the two flow collectors.
 * Every scroll stop, every user-driven scroll step and every list submission runs
 * trackVisibleTeasers. onResume records a screen view whose name depends on a flag kept on the
 * parent SearchTags. refreshIfStale asks the view model to reload when the last refresh is at
 * least an hour old, and tapping the header swaps in TicketingFragment through the parent
 * fragment.
 */
package com.cyletec
import com.cyletec.DurationRefreshListener as DepDestListener

import android.os.Bundle
import android.view.View
import android.widget.Space

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.recyclerview.ResponsiveGridLayoutManager
import ch.sbb.mobile.android.vnext.common.views.DarkenerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel
import ch.sbb.mobile.android.vnext.main.plan.explore.home.views.ExploreDepDestView

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import ch.sbb.mobile.android.vnext.R.id as IdRes
class ExploreHomeFragment : BaseBindingFragment<FragmentExploreHomeBinding>(LayoutRes.fragment_explore_home), DepDestListener {

    /**
     * The factory lambda only runs when viewModel is first read, so requireContext() is called
     * then and needs the fragment to be attached by that point; the instance is scoped to this
     * fragment.
     */
    val viewModel: ExploreHomeViewModel by viewModels(
            factoryProducer = { ExploreHomeViewModel.factory(requireContext()) }
    )

    /**
     * Declared as a property so the launcher is registered while the fragment is constructed; the
     * grant result, true or false, goes straight to the view model.
     */
    val locationPermissionLauncher = registerPermissionLauncher("android.permission.ACCESS_FINE_LOCATION", true) { granted ->
        viewModel.onLocationPermissionResult(granted)
    }

    /**
     * Activity result launchers must be registered before the fragment is created, which a
     * property initializer ensures.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    var isStateHandled: Boolean = false
    var isRefreshPending: Boolean = false

    /**
     * Lazy because requireContext() would throw if evaluated during construction, before the
     * fragment is attached.
     */
    val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }

    val trackedTeasers: MutableSet<String> = LinkedHashSet()

    companion object {

        // @JvmField exposes the name as a plain static field; the canonical class name prefixes
        // the result keys below and is the key cleared in onDestroyView.
        @JvmField
        val CLASS_NAME: String = ExploreHomeFragment::class.java.canonicalName

        /**
         * Request parameter to force update of Departure and Destination
         */
        val KEY_RESULT_FORCE_FROM_TO = "$CLASS_NAME.KEY_RESULT_FORCE_FROM_TO"

        // Built from CLASS_NAME, so this resolves to
        // "com.cyletec.ExploreHomeFragment.RESULT_FROM_TO" and does not clash with same-named keys
        // of other classes built the same way.
        val RESULT_FROM_TO = "$CLASS_NAME.RESULT_FROM_TO"
        val RESULT_FROM_TOP_COUNTRY = "$CLASS_NAME.RESULT_FROM_TOP_COUNTRY"

        /**
         * Tracks an impression for each visible leisure teaser that hasn't been
         * tracked before.
         *
         * Nothing is tracked while a prompt is shown on top or while the
         * [ExploreHomeFragment] isn't resumed.
         *
         * @param adapter                List adapter holding the items.
         * @param gridLayoutManager      Layout manager providing the visible positions.
         */
        internal fun ExploreHomeFragment.trackVisibleTeasers(
                adapter: TicketingListAdapter,
                gridLayoutManager: ResponsiveGridLayoutManager
        ) {
            // The prompt-on-top check (a fragment under InAppPrompt.TAG in the activity) left out: InAppPrompt stands in no version.
            // Skipped teasers are not recorded, so they are tracked later when the fragment resumes.
            if (!isResumed) return

            val firstPosition = gridLayoutManager.findFirstVisibleItemPosition()
            val lastPosition = gridLayoutManager.findLastVisibleItemPosition()
            // The impressions of the visible leisure teasers (the rows firstPosition..lastPosition filtered as LeisureTeaserItem, each tracked once by teaser.id) left out: LeisureTeaserItem stands in no version and the view model builds no teaser rows.
        }

    }

    // region - BaseBindingFragment

    override fun createBinding(view: View): FragmentExploreHomeBinding? {
        val root = view
        // Each lookup follows the same pattern: a missing view reports its resource name through
        // ErrorReporter2.fail and makes the method return null instead of a binding, while a view
        // of the wrong type makes the cast throw. darken and lowerHeaderSpace are only checked for
        // presence and are not passed to the binding.
        ViewBindings.findChildViewById(root, IdRes.darken) as DarkenerView? ?: run {
            val missingId = IdRes.darken
            ErrorReporter2.fail("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
            return null
        }
        val depDesView = ViewBindings.findChildViewById(root, IdRes.depDesView) as ExploreDepDestView? ?: run {
            val missingId = IdRes.depDesView
            ErrorReporter2.fail("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
            return null
        }
        val errorView = ViewBindings.findChildViewById(root, IdRes.errorView) as ErrorView? ?: run {
            val missingId = IdRes.errorView
            ErrorReporter2.fail("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
            return null
        }
        val loadingView = ViewBindings.findChildViewById(root, IdRes.loadingView) as SbbLoadingView? ?: run {
            val missingId = IdRes.loadingView
            ErrorReporter2.fail("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
            return null
        }
        ViewBindings.findChildViewById(root, IdRes.lowerHeaderSpace) as Space? ?: run {
            val missingId = IdRes.lowerHeaderSpace
            ErrorReporter2.fail("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
            return null
        }
        val recyclerView = ViewBindings.findChildViewById(root, IdRes.recyclerView) as RecyclerView? ?: run {
            val missingId = IdRes.recyclerView
            ErrorReporter2.fail("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
            return null
        }
        // The root must be a ConstraintLayout; any other root type throws here.
        return FragmentExploreHomeBinding(root as ConstraintLayout, depDesView, errorView, loadingView, recyclerView)
    }

    // endregion

    // region - Lifecycle events

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener(KEY_RESULT_FORCE_FROM_TO) { _, _ -> }

        // feedback submitted
        setFragmentResultListener("REQUEST_KEY_FEEDBACK_SUBMITTED") { _, _ -> }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs once the view is torn down and removes the listener keyed by CLASS_NAME from the
        // fragment manager that holds the parent fragment; without a parent fragment the ?. chain
        // skips the call.
        parentFragment?.parentFragmentManager?.clearFragmentResultListener(CLASS_NAME)
    }


    override fun onResume() {
        super.onResume()
        // The cast throws unless the parent fragment exists and is a SearchTags. The flag lives on
        // the parent, so only the first resume under that parent records the second screen name
        // and sets the flag; every later resume records "Explore".
        with(parentFragment as SearchTags) {
            if (isExploreTracked) {
                tracker.trackScreen(TrackingScreen("Explore"), null)
            } else {
                isExploreTracked = true
                tracker.trackScreen(TrackingScreen("Planen (Explore vorausgewählt)"), null)
            }
        }
    }

    // endregion

    // region - BaseBindingFragment lifecycle events

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The explore mode of the list adapter; its rows' clicks go to this fragment (ScreenCallbacks).
        val listAdapter = TicketingListAdapter(ScreenCallbacks(this), 0.toByte())

        with(binding) {
            recyclerView.apply {
                adapter = listAdapter
                addItemDecoration(SpacingItemDecoration(0, null, null))
                // Relies on the layout declaring a ResponsiveGridLayoutManager; a missing or
                // different layout manager makes this cast throw.
                val gridLayoutManager = layoutManager as ResponsiveGridLayoutManager
                // Shared by both listener callbacks. Starting at idle means onScrolled calls not
                // preceded by a drag or fling, such as those after a layout pass, track nothing.
                // Example: a drag sets DRAGGING and each scroll step then tracks, the fling sets
                // SETTLING, and reaching IDLE tracks once more and stops tracking on later
                // scrolled events.
                var lastState = RecyclerView.SCROLL_STATE_IDLE
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (lastState != RecyclerView.SCROLL_STATE_IDLE) {
                            trackVisibleTeasers(
                                    adapter = listAdapter,
                                    gridLayoutManager = gridLayoutManager
                            )
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        lastState = newState
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            trackVisibleTeasers(
                                    adapter = listAdapter,
                                    gridLayoutManager = gridLayoutManager
                            )
                        }
                    }
                })

                viewLifecycleOwner.collectWhenStarted(viewModel.depDestState, null) { state ->
                    depDesView.bind(state)
                }

                viewLifecycleOwner.collectWhenStarted(viewModel.listItems, null) { items ->
                    listAdapter.submitList(items.dataOrNull() as List<*>? ?: emptyList<Any>())
                    // Posted to the view's message queue, so tracking runs in a later main-thread
                    // message instead of inside the collector.
                    recyclerView.post {
                        trackVisibleTeasers(
                                adapter = listAdapter,
                                gridLayoutManager = gridLayoutManager
                        )
                    }
                }
            }

            // Opens the full-screen departure/destination form with the current places.
            depDesView.setOnClickListener {
                // The state can be null before the view model emits one; both places are then
                // passed as null.
                val places = viewModel.depDestState.value
                replaceInParentFragment(
                    TicketingFragment.newInstance(places?.start, places?.destination, true),
                    TicketingFragment.BUNDLE_KEY_PREFIX
                )
            }
        }
    }

    override fun refreshIfStale(lastRefresh: Duration, delayLocationCheck: Boolean) {
        // The threshold is inclusive: a last refresh 60 minutes ago reloads, one 59 minutes ago
        // does not.
        if (lastRefresh >= 1.hours) {
            viewModel.refresh(true)
        }
    }

    // endregion

}
