package com.cyletec

import com.cyletec.collectWhenStarted as collectLifecycleAware
import com.cyletec.collectLatestWhenStarted as collectLatestLifecycleAware

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Shows the legs of one connection inside ConnectionDetailFragment, which must be this fragment's
 * parent: parentHost casts the parent and fails for any other one.
 */
class ConnectionDetailListFragment :
    BaseBindingFragment<ConnectionDetailListBinding>(R.layout.fragment_connection_detail_list) {
    /**
     * Lazy, so the parent is looked up on first use rather than at construction, when no parent
     * fragment is attached yet.
     */
    val didComeFrom: DidComeFrom by lazy { parentHost.didComeFrom }

    val viewModel: ConnectionDetailViewModel by lazy { parentHost.viewModel }

    @JvmField
    var scrollHelper: ScrollHelper? = null

    override fun createBinding(view: View) = ConnectionDetailListBinding.bind(view)

    companion object {
        private val CANONICAL_NAME: String = ConnectionDetailListFragment::class.java.canonicalName

        private const val REQUEST_KEY_TRANSPORT_HINT_DIALOG = ".REQUEST_KEY_TRANSPORT_HINT_DIALOG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request key is prefixed with this class's canonical name so it cannot collide with
        // result keys of other fragments. The information screen is read once here and is null if
        // screenData has no value yet.
        val screen = viewModel.screenData.value?.buildInformationScreen()
        FragmentResultHandler.registerResultListener(
            this,
            CANONICAL_NAME + REQUEST_KEY_TRANSPORT_HINT_DIALOG
        ) { requestKey, bundle -> TransportHintDialogs.handleDialogResult(requireContext(), screen, requestKey, bundle) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the layout callback below finds null after the view is gone and does not
        // touch a stale helper.
        scrollHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The detail cards' listener of this list (ConnectionCardListener): FragmentCallbacks.
        val callbacks = FragmentCallbacks(this)
        val adapter = ConnectionDetailAdapter(callbacks, false)
        // Callbacks and adapter refer to each other, so the adapter is set on the callbacks before
        // either is used.
        callbacks.adapter = adapter

        val itemDragHelper = ItemTouchHelper(ItemTouchCallback(callbacks, adapter))

        val binding = this.binding
        // The header view comes from the parent fragment; the header offset keeps the list content below it.
        // The bottom padding leaves room for the tab layout and the elevated buy button.
        this.scrollHelper = binding.connectionRecyclerView.attachInterlock(
            parentHost.headerView,
            binding.swipeRefreshLayout,
            bottomPaddingPx = resources.getDimensionPixelSize(R.dimen.fancy_tablayout_and_elevated_button_bottom_offset),
        )?.also { it.headerOffset = headerOffset }

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.reload(requireContext()) }

        binding.connectionRecyclerView.addItemDecoration(SectionGapDecoration(R.dimen.dp12))
        binding.connectionRecyclerView.adapter = adapter
        itemDragHelper.attachToRecyclerView(binding.connectionRecyclerView)

        // The full-screen loading view shows while the trip loads.
        viewLifecycleOwner.collectLifecycleAware(viewModel.loadingState, null) { isLoading ->
            binding.screenLoadingView.isVisible = isLoading
        }

        // The itinerary's rows follow the loaded trip (ConnectionDetailRows, the row part of the first
        // commit's TripDetailItemsBuilder, whose header and ordering pieces stand in no version).
        viewLifecycleOwner.collectLatestLifecycleAware(viewModel.trip.filterNotNull(), null) { trip ->
            adapter.setItems(ConnectionDetailRows.build(trip, viewModel.pendingMessage))
        }

        viewLifecycleOwner.collectLatestLifecycleAware(viewModel.buyTicketVisible, null) { isVisible ->
            binding.connectionBuyTicket.isVisible = isVisible
        }
        // The buy button opens the offers of the shown trip, stored under the journey id: the
        // international container when its purchase flow continues there, else the ticket offers
        // (CaseLambda's connection opener; no class or trip type chosen here).
        binding.connectionBuyTicket.setOnClickListener {
            val international = viewModel.detailViewModel.titleState.value?.purchaseFlow?.continueToInternational ?: false
            val (offers, tag) = CaseLambda(viewModel.journeyId, null, null, -1).invoke(international) as Pair<BaseBindingFragment<*>, String>
            replaceInParentFragment(offers, tag, null)
        }

        viewLifecycleOwner.collectLatestLifecycleAware(viewModel.loadingState, null) { isLoading ->
            if (!isLoading) {
                // Only clears the refresh indicator; it is turned on by the pull gesture, not by
                // the load state.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // The header offset depends on the parent's layout, so it is applied once the parent header is laid out.
        parentHost.binding.header.doOnLayout {
            // Null if the view was destroyed before the parent header finished layout; then
            // nothing is applied.
            scrollHelper?.let { helper ->
                helper.headerOffset = headerOffset
                helper.update()
            }
        }
    }

    val parentHost: ConnectionDetailFragment get() = requireParentFragment() as ConnectionDetailFragment

    val headerOffset: Int
        get() = with(parentHost.overlayOffsets) {
            // Example: top 300 px, overlap 40 px, 16 dp as 48 px gives an offset of 308 px.
            top - resources.getDimensionPixelSize(R.dimen.connection_detail_header_overlap_into_toolbar) +
                    resources.getDimensionPixelSize(R.dimen.dp16)
        }

    fun openTripLeg(adapter: ConnectionDetailAdapter, itemPosition: Int, openFormation: Boolean) {
        // Items other than a ride leg row map to -1, which getOrNull turns into null, so taps on
        // them do nothing.
        val formationPosition = adapter.items[itemPosition].let { item ->
            (item as? TripLegItem)?.legIndex ?: -1
        }
        // Also does nothing when no trip is loaded yet, the index has no leg, or the leg is not a
        // PtRideLeg.
        viewModel.trip.value?.detail?.legs?.getOrNull(formationPosition)?.let { leg ->
            (leg as? TripLegDto.PtRideLeg)?.let { ptLeg ->
                val journeyId = viewModel.journeyId
                val itineraryPath = ptLeg.itineraryPath
                val formationPath = ptLeg.formationPath
                val fragment =
                    if (itineraryPath == null && formationPath == null) {
                        null
                    } else {
                        ConnectionAdditionalDetailsFragment().apply {
                            this.arguments = Bundle().apply {
                                putString("ARG_TRIP_APP_ID", journeyId)
                                putString("ARG_ITINERARY_PATH", itineraryPath)
                                putString("ARG_FORMATION_PATH", formationPath)
                                putParcelable("ARG_COMPOUND_TRAIN", null)
                                putBoolean("ARG_OPEN_FORMATION", openFormation)
                                putBoolean("ARG_SCROLL_TO_CURRENT_POSITION", false)
                            }
                        }
                    }
                if (fragment == null) {
                    FragmentUtils.addFragment(
                        this,
                        ErrorDialogFactory.newErrorDialog(
                            title = "",
                            error = UiError(
                                Text(R.string.timetable_neither_formation_nor_itinerary_available_error_title, null),
                                Text(R.string.timetable_neither_formation_nor_itinerary_available_error_message, null),
                            ),
                        ),
                        ErrorDialogFragment.TAG
                    )
                } else if (didComeFrom is DidComeFrom.TimetableInternationalReturnTrip || didComeFrom is DidComeFrom.ExploreNational) {
                    // For these origins the parent fragment performs the navigation.
                    (requireParentFragment() as BaseBindingFragment<*>).replaceInParentFragment(
                        fragment,
                        ConnectionAdditionalDetailsFragment.TAG,
                        null,
                    )
                } else {
                    replaceInParentFragment(fragment, ConnectionAdditionalDetailsFragment.TAG, null)
                }
            }
        }
    }
}
