package com.cyletec
import kotlinx.coroutines.flow.filterNotNull
import com.cyletec.IndexedClickListener as ModuleButtonClickListener
import com.cyletec.BaseFragment as VisibleChildrenFragment
import com.cyletec.SearchTags as PlanningTabsFragment
import com.cyletec.BundleUtils as BundleCompatHelper

import com.cyletec.LifecycleCollector as FlowCollection
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.views.DarkenerView
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout

import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import ch.sbb.mobile.android.vnext.common.views.DepDestViewCallback
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import com.cyletec.AvailabilityState as JourneySelection
public class TimetableFragment :
    VisibleChildrenFragment<JourneySearchBinding>(LayoutIds3.fragment_timetable),
    TitleHost, DurationRefreshListener {

    // The tab's module list lives in the timetable view model, which the map tab shares.
    private val viewModel by viewModels<TimetableViewModel> { TimetableViewModelFactory(this) }

    /** The location state source; DepDestBackStackListener reads it as this lazy. */
    @JvmField
    val parentViewModel: Lazy<FeatureSettings> = lazy { FeatureSettings.getInstance(requireContext()) }

    private lateinit var clearDepDestInputListener: DepDestBackStackListener

    // The page indicator's listeners, kept so onDestroyView can take them off the window's observer.
    private lateinit var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener
    private lateinit var preDrawListener: ViewTreeObserver.OnPreDrawListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.let {
            // Picker results are delivered to the parent fragment, so the listener is registered
            // there; onDestroyView clears it under the same key.
            FragmentResultHandler.setResultListener(it, LocationPickerFragment.TAG) { requestKey: String, result: Bundle ->
                onFragmentResult(requestKey, result)
            }
        }
        FragmentUtils.getParentFragmentManager(this)?.let {
            // Kept so onDestroyView can remove exactly this listener from the same host manager.
            val listener = DepDestBackStackListener(this@TimetableFragment, it, 0)
            clearDepDestInputListener = listener
            it.addOnBackStackChangedListener(listener)
        }
        // The fragment can outlive its view, so per-view flags are reset on every view creation.
        pendingReset = false
        binding.run {
            pageIndicator.anchorSpace = pageIndicatorPlaceholder
            // The page indicator tracks scrolling and layout of the scrollable content to place
            // itself against its placeholder. Once the view is attached these listeners sit on the
            // window's observer, which outlives the view, so onDestroyView removes them.
            scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { pageIndicator.updateFloatingState() }
            scrollableContent.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            preDrawListener = ViewTreeObserver.OnPreDrawListener {
                pageIndicator.updateFloatingState()
                true
            }
            scrollableContent.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            addDynamicModulesButton.setOnClickListener(ModuleButtonClickListener(this@TimetableFragment, 0))
            editDynamicModulesButton.setOnClickListener(ModuleButtonClickListener(this@TimetableFragment, 1))
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Kept so the current page survives into onSaveInstanceState.
                    selectedModuleItem = position
                }
            })
            // A slot opens the place picker in the parent's container; its result comes back
            // through the listener registered on the parent above. The switch swaps the ends.
            depDestView.inputClickListener = placePickerCallback(depDestView)
            // Lets the first unknown or not-found departure state start a location lookup instead
            // of clearing the field.
            departureInitialized = false
            // Collection is bound to the view lifecycle, so it stops once the view is destroyed.
            FlowCollection.collect(viewLifecycleOwner, parentViewModel.value.highStateFlow, null) { state: JourneySelection ->
                updateDepartureState(state)
            }
            swipeRefreshLayout.setOnRefreshListener {
                // Marked before reloading so setUserVisible keeps the refresh spinner running.
                pendingRefresh = true
                releaseResources()
            }
            val adapter = DynamicModulesAdapter(this@TimetableFragment)
            pager.adapter = adapter
            pageIndicator.attachToViewPager(pager, null)
            // The restored page is applied once the first list that contains it arrives.
            var pendingModuleItem = selectedModuleItem
            // Collect-latest drops handling of an older module list as soon as a newer one
            // arrives.
            FlowCollection.collectLatest(viewLifecycleOwner, viewModel.modules.filterNotNull(), null) { modules: List<DynamicModuleInstanceEntity> ->
                adapter.submitList(modules)
                if (pendingModuleItem in modules.indices) {
                    pager.setCurrentItem(pendingModuleItem, false)
                    pendingModuleItem = -1
                }
            }
        }
    }

    private var departureInitialized = false

    private fun onFragmentResult(requestKey: String, result: Bundle) {
        val place = BundleCompatHelper.getParcelable(result, "RESULT_SELECTED_PLACE", Place::class.java)
        // API 33 added the typed getSerializable; older releases need the untyped call and a cast.
        val slot = if (Build.VERSION.SDK_INT >= 33) {
            result.getSerializable("RESULT_SELECTED_TYPE", DepDestView.InputSlot::class.java)
        } else {
            result.getSerializable("RESULT_SELECTED_TYPE") as DepDestView.InputSlot?
        } ?: return
        // A result without a slot is ignored; a missing place clears that slot.
        binding.depDestView.setPlace(place?.toDepDestModel(), slot, false)
    }

    fun updateDepartureState(selection: JourneySelection) {
        binding.run {
            when (selection) {
                JourneySelection.UNKNOWN, JourneySelection.NOT_FOUND -> {
                    // Only the first unknown or not-found state triggers a location lookup; later
                    // ones just clear the departure.
                    if (departureInitialized) {
                        depDestView.setPlace(null, DepDestView.InputSlot.DEPARTURE, false)
                    } else {
                        departureInitialized = true
                        depDestView.setLocationState(
                            DepDestView.LocationStatus.LOADING,
                            DepDestView.InputSlot.DEPARTURE,
                            true,
                        )
                        // Launched in the view lifecycle scope, so the request is cancelled if the
                        // view goes away first; the new state (FOUND) arrives through the flow.
                        CoroutineBuilders.launch(viewLifecycleOwner.lifecycleScope) {
                            parentViewModel.value.requestLocation()
                        }
                    }
                }
                JourneySelection.FOUND,
                JourneySelection.OLD,
                -> {
                    depDestView.setLocationState(
                        DepDestView.LocationStatus.LOCATION,
                        DepDestView.InputSlot.DEPARTURE,
                        true,
                    )
                }
                else -> depDestView.setPlace(null, DepDestView.InputSlot.DEPARTURE, false)
            }
        }
    }

    override fun setUserVisible(visible: Boolean) {
        binding.run {
            if (visible) {
                // Visible: show the refresh spinner if a pull-to-refresh is pending, otherwise the
                // progress bar (0 is View.VISIBLE).
                if (pendingRefresh) {
                    swipeRefreshLayout.setRefreshing(true)
                } else bar.setVisibility(0)
            } else {
                // Hidden: stop both indicators (8 is View.GONE) and drop any pending refresh.
                swipeRefreshLayout.setRefreshing(false)
                bar.setVisibility(8)
                pendingRefresh = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate, where -1 stands for no saved selection.
        outState.putInt(STATE_SELECTED_MODULE_ITEM, selectedModuleItem)
    }

    /** Both TitleHost and the duration listener bring this default; the screen keeps it. */
    override fun refreshIfStale(elapsed: Duration, force: Boolean) = super<TitleHost>.refreshIfStale(elapsed, force)

    override fun onTimerTick(duration: Duration, restored: Boolean) {
        // The advertisement is refreshed only when at least 10 seconds have passed and
        // the time was not restored.
        if (duration >= 10.seconds && !restored) {
            binding.adsView.refreshAdvertisement()
        }
    }

    override fun refreshVisibleState() {
        // Animates the layout changes of the scrollable content made in the next frame.
        TransitionManager.beginDelayedTransition(binding.scrollableContent, AutoTransition())
    }

    private var pendingReset = false

    private var pendingRefresh = false

    private var selectedModuleItem: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            selectedModuleItem = getInt(STATE_SELECTED_MODULE_ITEM, -1)
        }
        // Closing the module list dialog reloads content so edits show up.
        FragmentResultHandler.setResultListener(this@TimetableFragment, ModuleListDialogFragment.RESULT_KEY_DISMISS) { _, _ ->
            viewModel.refreshModules()
        }
        // The module list's add button: the one module the registry offers is the departure table,
        // so a new table opens in the board editor in add mode (as a station row opens it to edit);
        // the boards reload once the editor closes.
        setFragmentResultListener(ModuleListDialogFragment.KEY_REQUEST_DISABLE_MODS) { _, result ->
            if (result.getInt(ModuleListDialogFragment.KEY_RESULT_DISABLE_MODS, -1) == ModuleListDialogFragment.RESULT_ADD) {
                DepartureTableDetailFragment().apply { arguments = Bundle().apply { putLong("ARG_DEPARTURE_TABLE_ID", -1L) } }
                    .show(childFragmentManager, DepartureTableDetailFragment.TAG)
            }
        }
        childFragmentManager.setFragmentResultListener(DepartureTableDetailFragment.RESULT_KEY_DISMISS, this) { _, _ ->
            viewModel.refreshModules()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshModules()
        // The parent must be a PlanningTabsFragment; otherwise this cast throws.
        val planningFragment = parentFragment as PlanningTabsFragment
        // The first resume under the tabs is tracked as the preselected screen and sets the flag;
        // later resumes track the plain screen.
        if (planningFragment.tabsShownFlag) {
            Tracker.DEFAULT_CONFIG.getInstance(requireContext())
                .trackScreen(TrackingScreen("Fahrplan"), null)
        } else {
            planningFragment.tabsShownFlag = true
            Tracker.DEFAULT_CONFIG.getInstance(requireContext())
                .trackScreen(TrackingScreen("Planen (Fahrplan vorausgew\u00e4hlt)"), null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragment?.let {
            it.parentFragmentManager.clearFragmentResultListener(LocationPickerFragment.TAG)
        }
        FragmentUtils.getParentFragmentManager(this)?.removeOnBackStackChangedListener(clearDepDestInputListener)
        // The view may already be off the window here, so the window's observer is reached
        // through the activity's decor view.
        requireActivity().window.decorView.viewTreeObserver.run {
            removeOnScrollChangedListener(scrollChangedListener)
            removeOnPreDrawListener(preDrawListener)
        }
    }

    override fun releaseResources() {
        viewModel.refreshModules()
    }

    override fun createBinding(view: View): JourneySearchBinding {
        // id always holds the last lookup, so the exception names the first required view that is
        // missing.
        var id = ViewIds3.addDynamicModulesButton
        run {
            val addDynamicModulesButton = ViewBindings.findChildViewById(view, id) as ImageButton? ?: return@run
            id = ViewIds3.adsView
            val adsView = ViewBindings.findChildViewById(view, id) as SbbAdsView? ?: return@run
            id = ViewIds3.darken
            // This view must exist in the layout, but the binding does not keep it.
            ViewBindings.findChildViewById(view, id) as DarkenerView? ?: return@run
            id = ViewIds3.dynamicModules
            val dynamicModules = ViewBindings.findChildViewById(view, id) as ViewPager2? ?: return@run
            id = ViewIds3.dynamicModulesBottomDividerHider
            val dynamicModulesBottomDividerHider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = ViewIds3.dynamicModulesContainer
            val dynamicModulesContainer =
                ViewBindings.findChildViewById(view, id) as RoundConstraintLayout? ?: return@run
            id = ViewIds3.dynamicModulesPageIndicator
            val dynamicModulesPageIndicator =
                ViewBindings.findChildViewById(view, id) as FloatingPageIndicatorView? ?: return@run
            id = ViewIds3.dynamicModulesPageIndicatorPlaceholder
            val dynamicModulesPageIndicatorPlaceholder =
                ViewBindings.findChildViewById(view, id) as Space? ?: return@run
            id = ViewIds3.dynamicModulesSilentLoadingView
            val dynamicModulesSilentLoadingView =
                ViewBindings.findChildViewById(view, id) as GradientProgressBar? ?: return@run
            id = ViewIds3.editDynamicModulesButton
            val editDynamicModulesButton = ViewBindings.findChildViewById(view, id) as ImageButton? ?: return@run
            id = ViewIds3.scrollableContent
            val scrollableContent = ViewBindings.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = ViewIds3.stickyHeaderSpace
            ViewBindings.findChildViewById(view, id) as Space? ?: return@run
            id = ViewIds3.timetableDepDestView
            val timetableDepDestView = ViewBindings.findChildViewById(view, id) as DepDestView? ?: return@run
            id = ViewIds3.timetableSwipeRefreshLayout
            val timetableSwipeRefreshLayout =
                ViewBindings.findChildViewById(view, id) as SbbSwipeRefreshLayout? ?: return@run
            return JourneySearchBinding(
                view as ConstraintLayout,
                addDynamicModulesButton,
                adsView,
                dynamicModules,
                dynamicModulesBottomDividerHider,
                dynamicModulesContainer,
                dynamicModulesPageIndicator,
                dynamicModulesPageIndicatorPlaceholder,
                dynamicModulesSilentLoadingView,
                editDynamicModulesButton,
                scrollableContent,
                timetableDepDestView,
                timetableSwipeRefreshLayout,
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object : ClickOwnerState {
        val TAG: String = TimetableFragment::class.java.canonicalName!!

        private const val STATE_SELECTED_MODULE_ITEM = "STATE_SELECTED_MODULE_ITEM"
    }
}

/**
 * The input clicks of a timetable tab's dep/dest view (TimetableFragment, TimetableWithMapFragment):
 * a slot opens the place picker in the parent's container, whose result comes back through the
 * listener the tab registers on its parent; the switch swaps departure and destination.
 */
fun BaseBindingFragment<*>.placePickerCallback(depDestView: DepDestView): DepDestViewCallback =
    object : DepDestViewCallback {
        private fun openPicker(slot: DepDestView.InputSlot) = addFragmentToParent(
            LocationPickerFragment.newInstance(slot, LocationPickerFragment.LocationOption.NORMAL),
            LocationPickerFragment.TAG,
        )
        override fun onSelect(inputSlot: DepDestView.InputSlot) = openPicker(inputSlot)
        override fun departureInputClicked() = openPicker(DepDestView.InputSlot.DEPARTURE)
        override fun destinationInputClicked() = openPicker(DepDestView.InputSlot.DESTINATION)
        override fun viaInputClicked(inputSlot: DepDestView.InputSlot) = openPicker(inputSlot)
        override fun viaButtonClicked() = openPicker(DepDestView.InputSlot.VIA1)
        override fun switchInputsClicked() =
            depDestView.swapInputs(DepDestView.InputSlot.DEPARTURE, DepDestView.InputSlot.DESTINATION)
        override fun backButtonClicked() {}
        override fun forwardButtonClicked(binding: FragmentViewBinding) {}
        override fun searchTimeInputClicked() {}
        override fun onSearchOnMapButtonClicked() {}
    }

/**
 * Pager adapter of the timetable tabs' module area (TimetableFragment, TimetableWithMapFragment):
 * one page per enabled module instance, in sort order. The one module the registry offers is the
 * departure table (DynamicModuleRegistry.modules, PlaceCacheRepository), whose instance item is the
 * stored table's id, so each page is a DepartureTableFragment of that table.
 */
class DynamicModulesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var modules: List<DynamicModuleInstanceEntity> = emptyList()

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<DynamicModuleInstanceEntity>) {
        modules = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = modules.size

    // Stable ids let the pager keep the pages of instances that stay in the list.
    override fun getItemId(position: Int): Long = modules[position].id ?: position.toLong()

    override fun containsItem(itemId: Long): Boolean = modules.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment = DepartureTableFragment().apply {
        arguments = android.os.Bundle().apply { putLong("ARG_DEPARTURE_TABLE_ID", modules[position].moduleItemId) }
    }
}
