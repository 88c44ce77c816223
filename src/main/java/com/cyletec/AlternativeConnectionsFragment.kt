package com.cyletec

import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes

import ch.sbb.mobile.android.vnext.R.layout as LayoutRes

import ch.sbb.mobile.android.vnext.R.dimen as DimenRes

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.main.plan.international.timetable.LimitedDepDestHeaderView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class AlternativeConnectionsFragment : BaseBindingFragment<InternationalConnectionOverviewBinding>(
    LayoutRes.fragment_timetable_international_connection_overview
) {

    private val sharedViewModel: InternationalTimetableSession by lazy {
        ViewModelProvider(requireActivity())[InternationalTimetableSession::class.java]
    }

    val alternativesViewModel: InternationalTimetableSession by lazy {
        // Scoped to the parent fragment, so sibling fragments under the same parent share this
        // session. requireParentFragment throws if this fragment has no parent.
        ViewModelProvider(requireParentFragment())[InternationalTimetableSession::class.java]
    }

    /**
     * Built on first access through buildConnectionParams, so the arguments must hold
     * ARG_TRIP_TYPE and a parent fragment must exist by then.
     */
    val viewModel: InternationalConnectionViewModel by viewModels(
        factoryProducer = { buildConnectionParams() }
    )

    /**
     * The back press is always reported as handled. The back stack is worked through the tag for
     * the current trip type.
     */
    override fun onBackPressed(): Boolean = true.also {
        val backStackTag = TripTypeTags.tagFor(viewModel.tripPhase)
        parentFragmentManager.popBackStack(backStackTag, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener(REQUEST_KEY_DATETIME) { _, bundle ->
            if (bundle.containsKey("RESULT_KEY_DATETIME")) {
                // On API 33+ the typed overload is used. Older releases use the deprecated call
                // with a cast. A present key holding null throws IllegalArgumentException.
                val dateTime = requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("RESULT_KEY_DATETIME", LocalDateTime::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("RESULT_KEY_DATETIME") as LocalDateTime?
                    }
                )
                // A picked date-time is always treated as a departure time.
                val params = SearchTimeParameter(dateTime, SearchTimeMode.DEPART_AT)
                // The new time is set before reload so the reload searches with it.
                @Suppress("UNCHECKED_CAST")
                val searchTimeState = viewModel.selectedTripIdState as MutableStateFlow<SearchTimeParameter>
                searchTimeState.value = params
                viewModel.connectionSearchViewModel.reload(params)
                trackScreen(TrackingScreen("Date-Time-Picker", true))
            }
        }
    }

    override fun createBinding(view: View) = InternationalConnectionOverviewBinding.bind(view)

    override fun onResume() {
        super.onResume()

        // Passing null tracks only the outward or return page, with no sub-screen.
        trackScreen(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every trip type other than OUTWARDS is treated as a return.
        val connectionDirection =
            if (viewModel.tripPhase == TicketTripType.OUTWARDS) {
                ConnectionDirection.OUTBOUND
            } else {
                ConnectionDirection.RETURN
            }
        alternativesViewModel.setFlowStep(connectionDirection, true)

        alternativesViewModel.onTripTypeChanged(viewModel.tripPhase)
        // Read on every view creation, so a change to the system setting is picked up when the
        // view is recreated. The list view model keeps it as isLoadingVisible, the flag its error and
        // progress items carry as isAccessibilityEnabled.
        viewModel.isLoadingVisible = AccessibilityUtils.isEnabled(requireContext())

        ConnectionOverviewController(
            requireContext(),
            viewModel,
            false,
            viewLifecycleOwner,
            binding.recyclerView,
            false,
            // No header binder: the controller reads none (the header stays in the layout).
            null,
            // A chosen alternative goes to the session, then its leg's offers open.
            { item -> selectConnection(item.itemId) { (requireParentFragment() as TimetableInternationalContainerFragment).showOffers(viewModel.tripPhase) } },
            {},
            { viewModel.connectionSearchViewModel.reload(null) },
            { _, _ -> }
        )

        binding.let { binding ->
            // (The other version's header attached itself to the list on each result; here the list
            // scrolls under the header through the interlock below.)

            LifecycleCollector.launchAndCollect(viewLifecycleOwner, viewModel.selectedUiCapturedState as StateFlow<SearchTimeParameter>, null) { searchTimeParameter ->
                binding.headerView.setSearchTimeParameter(searchTimeParameter)
            }

            // This version's header (no back button): its option toggle shows the "no additional
            // settings" hint, its options container opens the date-time picker.
            binding.headerView.listener = AlternativeConnectionsActions(this@AlternativeConnectionsFragment)

            // Gap between a 32sp and a 16dp size. At density 2 and font scale 1 this is 64 - 32 =
            // 32 px, and it grows with the font scale.
            val recyclerViewOffset = resources.getDimensionPixelSize(DimenRes.sp32) -
                resources.getDimensionPixelSize(DimenRes.dp16)

            // The list scrolls under the header, its first row that gap below it.
            binding.recyclerView.attachInterlock(
                binding.headerView,
                offsetPx = recyclerViewOffset,
            )

            // The other version's header had an extended-search info button (with an exclamation
            // icon while extended-search filters are set), a loading state and an empty state; this
            // version's header and layout have none of those views. Its option toggle is the button
            // that shows the "no additional settings" hint (AlternativeConnectionsActions.begin).
            binding.headerView.binding.options.toggleButton.contentDescription =
                getString(StringResourceIds.no_additional_settings_for_alternative_connections_title)
        }
    }

    /**
     * Throws NoSuchElementException if no item has this id, and ClassCastException if the match is
     * not a RouteOfferItem. The connection and catalogue go to the parent-scoped session before
     * onSelected runs. A search without a stored request id (gpId) throws.
     */
    fun selectConnection(id: Long, onSelected: () -> Unit) {
        (viewModel.uiState.value as List<ConnectionItem>)
            .first { it.itemId == id }
            .let { it as RouteOfferItem }
            .let { item ->
                val tripId = item.tripId
                val connectionDTO = viewModel.getConnectionData(tripId)
                val ticketCatalogueDto = viewModel.getTicketCatalogueByTripId(tripId)
                val ticketTripType = viewModel.tripPhase
                alternativesViewModel.setConnectionData(ticketTripType, connectionDTO)
                // The search's request id is the gpId the first search stored for its direction.
                val search = viewModel.connectionSearchViewModel
                alternativesViewModel.storeCatalogue(
                    ticketTripType,
                    ticketCatalogueDto,
                    requireNotNull(if (ticketTripType == TicketTripType.OUTWARDS) search.outwardsQuery else search.returnQuery)
                )
                onSelected()
            }
    }

    private fun buildConnectionParams(): ViewModelProvider.Factory {
        val tripType = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getSerializable("ARG_TRIP_TYPE", TicketTripType::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable("ARG_TRIP_TYPE") as TicketTripType?
            }
        )
        // Reads ARG_TRIP_TYPE the same way as above and throws on the same missing value.
        val searchRequest = alternativesViewModel.createSearchRequest(
            requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    requireArguments().getSerializable("ARG_TRIP_TYPE", TicketTripType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    requireArguments().getSerializable("ARG_TRIP_TYPE") as TicketTripType?
                }
            )
        )
        // Only the return trip is bounded by the date of the selected connection (the outward
        // connection's arrival)
        @Suppress("UNCHECKED_CAST")
        val maxReturnDate = (alternativesViewModel.outboundConnectionData as StateFlow<ConnectionData?>).value?.arrivalDateTime
            ?.takeIf { tripType == TicketTripType.BACKWARDS }
        // maxReturnDate is null for outward trips, which leaves them unbounded.
        return viewModelFactory { initializer { InternationalConnectionViewModel(searchRequest, maxReturnDate) } }
    }

    private fun trackScreen(trackingScreen: TrackingScreen?) {
        val page =
            if (viewModel.tripPhase == TicketTripType.OUTWARDS) {
                TrackingScreen("Alternative Verbindungen Hinfahrt")
            } else {
                TrackingScreen("Alternative Verbindungen R\u00fcckfahrt")
            }
        Tracker.getInstance(requireContext()).track(page, trackingScreen)
    }

    companion object {
        /**
         * Result keys are prefixed with the class name so they do not clash with other fragments'
         * keys.
         */
        val CLASS_NAME: String = AlternativeConnectionsFragment::class.java.canonicalName
        val RETURN_KEY = "$CLASS_NAME.RETURN"

        val REQUEST_KEY_DATETIME = "${CLASS_NAME}.REQUEST_KEY_DATETIME"
    }
}
