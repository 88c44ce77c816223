/*
 * Shows the user's saved trips in a swipeable list backed by TripListViewModel and turns dialog
 * results into view model calls. onCreate builds the adapter and item touch helper around a single
 * TripActions instance and registers listeners for the delete confirmation and sync error dialogs.
 * onViewCreated attaches both to the binding and collects the view model's flows against the view
 * lifecycle. tripAppIdToDelete holds the id awaiting confirmation and survives recreation through
 * the saved state bundle. Each onResume re-reads push settings, clears any sync error and reloads
 * the list.
 */
package com.cyletec

import androidx.fragment.app.setFragmentResultListener
import com.cyletec.LifecycleCollector.collectEvents as collectEventsWithLifecycle
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class TripListFragment :
    BaseBindingFragment<TripListBinding>(R.layout.fragment_trip_list),
    BackPressHandler {

    /**
     * Id of the trip whose deletion awaits confirmation. The DELETE_TRIP_REQUEST_KEY listener
     * reads and clears it, and onSaveInstanceState stores it so a pending confirmation survives
     * recreation.
     */
    internal var tripAppIdToDelete: String? = null

    /**
     * Created lazily on first access, and its factory needs requireContext(), so it must not be
     * read before the fragment is attached.
     */
    val viewModel: TripListViewModel by viewModels { TripListViewModel.factory(requireContext()) }

    /**
     * Assigned in onCreate and read in onViewCreated, which the fragment lifecycle always runs
     * later.
     */
    lateinit var adapter: MultiTypeAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    companion object {
        @JvmStatic
        fun newInstance(): TripListFragment = TripListFragment()

        private const val KEY_TRIP_APP_ID_TO_DELETE = "KEY_TRIP_APP_ID_TO_DELETE"

        /**
         * Prefixing the keys with the class's canonical name keeps them apart from other
         * fragments' result keys in the same FragmentManager.
         */
        val DELETE_TRIP_REQUEST_KEY =
            "${TripListFragment::class.java.canonicalName}.REQUEST_KEY_DELETE_TRIP"
        val SYNC_ERROR_REQUEST_KEY =
            "${TripListFragment::class.java.canonicalName}.REQUEST_KEY_SYNC_ERROR"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when nothing was saved, because onSaveInstanceState skips the key for a null id.
        savedInstanceState?.run {
            tripAppIdToDelete = getString(KEY_TRIP_APP_ID_TO_DELETE)
        }
        (requireContext().applicationContext as SbbApplication).ensureInitialized()

        // One TripActions instance serves as both the adapter's listener and the swipe callback's
        // listener, so taps and swipes reach the same handler. Either cast throws
        // ClassCastException if it lacks that interface.
        val tripActions = TripActions(this)
        adapter = MultiTypeAdapter(tripActions as SavedTripsListener)
        itemTouchHelper = ItemTouchHelper(ItemTouchCallback(tripActions as OnItemActionListener, adapter))

        // Only a confirmed result queues the pending id for deletion. Either way the id is cleared
        // and the list is reloaded, so a swiped-away row comes back when deletion is cancelled.
        // The confirmation is a SimpleDialogFragment (TripActions): its result is the button.
        setFragmentResultListener(DELETE_TRIP_REQUEST_KEY) { key, bundle ->
            if (TextUtils2.getBundleInt(key, bundle, "KEY_SIMPLE_DIALOG_RESULT") == R.string.delete) {
                viewModel.addTripIdToDelete(tripAppIdToDelete)
            }
            tripAppIdToDelete = null
            viewModel.loadTrips()
        }
        // The error is cleared before reloading, because a StateFlow hands its current value to
        // each new collector and a recreated view would otherwise show the dialog again.
        setFragmentResultListener(SYNC_ERROR_REQUEST_KEY) { _, _ ->
            viewModel.syncError.value = null
            viewModel.loadTrips()
        }
    }

    override fun onResume() {
        super.onResume()
        Tracker.get(requireContext()).trackScreenTransition(TrackingScreen("Reisen Liste"), null)
        // The push settings may have changed while the list was hidden (as CommuteListFragment re-reads them).
        syncPushState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tripAppIdToDelete?.let {
            outState.putString(KEY_TRIP_APP_ID_TO_DELETE, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tripListRecyclerView.run {
            // The this@ qualifier is needed because, inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@TripListFragment.adapter
            addItemDecoration(BottomSpaceDecoration(R.dimen.dp4))
            itemTouchHelper.attachToRecyclerView(this)
        }
        // Switches MainActivity to the plan tab; the cast throws if another activity hosts this
        // fragment.
        binding.planTripButton.setOnClickListener {
            (requireActivity() as MainActivity).selectTab(NavigationTab.PLAN)
        }
        with(binding.swipeRefreshLayout) {
            setOnRefreshListener {
                viewModel.onRefresh()
            }
        }

        // Each emission of stateHolder8 triggers a reload, and the emitted value itself is
        // ignored.
        collectWhenStarted(
            viewLifecycleOwner,
            viewModel.savedTrips.stateHolder8,
            null
        ) {
            viewModel.loadTrips()
        }
        collectEventsWithLifecycle(viewLifecycleOwner, viewModel.isRefreshing, null) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }
        // Replaces the adapter contents wholesale and redraws every row, with no diffing.
        collectWhenStarted(viewLifecycleOwner, viewModel.tripsOverview, null) { items ->
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
        // A failed sync of the user's refresh is shown under the sync error title; closing the
        // dialog reloads the list (SYNC_ERROR_REQUEST_KEY).
        collectWhenStarted(viewLifecycleOwner, viewModel.syncError, null) { error ->
            if (error != null) {
                // Added under ErrorDialogFragment.TAG; closing it reaches the
                // SYNC_ERROR_REQUEST_KEY listener registered in onCreate.
                FragmentUtils.addFragment(
                    this,
                    ErrorDialogFactory.newErrorDialog(
                        requestCode = SYNC_ERROR_REQUEST_KEY,
                        error = UiError(error.title, error.message),
                        title = getString(R.string.saved_trips_sync_error_title),
                    ),
                    ErrorDialogFragment.TAG
                )
            }
        }
    }

    override fun createBinding(view: View): TripListBinding? {
        // Looks up the required child views one by one; the last looked-up id is reported when missing.
        var id = R.id.planTripButton
        val planTripButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (planTripButton != null) {
            id = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<SbbSwipeRefreshLayout>(view, id)
            if (swipeRefreshLayout != null) {
                id = R.id.tripListRecyclerView
                val tripListRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (tripListRecyclerView != null) {
                    // The root view is cast to IllusConstraintLayout, so a layout with another
                    // root type throws ClassCastException here.
                    return TripListBinding(
                        view as IllusConstraintLayout,
                        planTripButton,
                        swipeRefreshLayout,
                        tripListRecyclerView
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Stops the spinner directly, independent of the isRefreshing flow collected in onViewCreated.
     */
    fun hideRefreshIndicator() {
        with(binding) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    fun syncPushState() {
        // No feature toggle for trips and tickets stands in this version: the trips tab is always there.
        val tripsAndTicketsEnabled = true
        val pushSettings = viewModel.pushSettings
        val tripPushEnabled = pushSettings.isTripPushEnabled()
        val changeAssistantPushEnabled =
            pushSettings.preferences.getBoolean("CHANGE_ASSISTANT_PUSH_ENABLED", true)
        viewModel.isPushEnabled.value =
            tripsAndTicketsEnabled && (tripPushEnabled || changeAssistantPushEnabled)
        (requireContext().applicationContext as SbbApplication).ensureInitialized()
        // Performs the same reset as the sync error dialog listener, so every resume starts
        // without a stale error and reloads the trips.
        viewModel.syncError.value = null
        viewModel.loadTrips()
    }
}
