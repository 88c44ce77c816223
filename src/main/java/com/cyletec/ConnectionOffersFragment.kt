package com.cyletec

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import java.time.LocalDateTime

class ConnectionOffersFragment : ExploreConnectionOverviewFragment() {

  override val subtitleRes = StringResourceIds.ipv_loading_offers_subtitle

  /**
   * The purchase view model of the explore container (the trip-type container, an
   * ExploreContainerFragment) this list is added to beside the step-by-step offers; it holds the
   * input and the chosen connections.
   */
  override val overviewViewModel: ExploreTicketingPresenter
    get() = (requireParentFragment() as ExploreContainerFragment).getViewModel()

  /** The international connection list of this leg (the list AlternativeConnectionsFragment shows too). */
  override val viewModel: InternationalConnectionViewModel by viewModels(
    factoryProducer = { buildOffersArgs(this) }
  )

  override fun resolveSearchTime(time: LocalDateTime): LocalDateTime {
    // Times earlier than five minutes from now are raised to that point. At 10:00, a request for
    // 10:02 becomes 10:05.
    val earliestTime = LocalDateTime.now().plusMinutes(5)
    if (time.isBefore(earliestTime)) {
      return earliestTime
    }
    return time
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The return leg's time chips start at its lower bound, the chosen outward connection's
    // arrival (the list's connectionPeriod; null for the outward leg).
    viewModel.connectionPeriod?.let { bound ->
      binding.header.minTime = bound.toLocalTime()
      binding.header.updateChipVisibility()
    }
  }

  override fun onConnectionClicked(tripItem: ConnectionItem3) {
    storeSelection(tripItem.tripId)
    replaceWithTransitions(
      InternationalConnectionDetailFragment(),
      InternationalConnectionDetailFragment.TAG,
      containerId = android.R.id.content
    )
  }

  override fun onConnectionOfferClicked(tripItem: ConnectionItem3, travelClass: TravelClass) {
    // Any class other than FIRST is tracked as second class, and any trip type other than OUTWARDS
    // as the return screen.
    val clickTitle = if (travelClass == TravelClass.FIRST) "1. Klasse" else "2. Klasse"
    val trip = viewModel.tripPhase
    tracker.trackClick(
      TrackingClick(
        clickTitle,
        if (trip == TicketTripType.OUTWARDS) {
          TrackingScreen("Verbindungsübersicht Hinfahrt")
        } else {
          TrackingScreen("Verbindungsübersicht Rückfahrt")
        }
      )
    )

    storeSelection(tripItem.tripId)
    replaceWithTransitions(
      TicketUtils2.newTripFragment(viewModel.tripPhase, travelClass),
      TicketUtils2.tripTypeTag(viewModel.tripPhase),
      containerId = android.R.id.content
    )
  }

  /**
   * The chosen connection and its ticket catalogue go to the container's purchase view model under
   * this leg's trip type, with the request id (gpId) the search stored for its direction (as
   * AlternativeConnectionsFragment.selectConnection does). A search without a stored gpId throws.
   */
  private fun storeSelection(tripId: String) {
    val tripType = viewModel.tripPhase
    overviewViewModel.setConnectionData(tripType, viewModel.getConnectionData(tripId))
    val search = viewModel.connectionSearchViewModel
    overviewViewModel.storeCatalogue(
      tripType,
      viewModel.getTicketCatalogueByTripId(tripId),
      requireNotNull(if (tripType == TicketTripType.OUTWARDS) search.outwardsQuery else search.returnQuery)
    )
  }

  companion object {

    @JvmStatic
    fun buildOffersArgs(fragment: ConnectionOffersFragment): ViewModelProvider.Factory {
      val overviewViewModel = fragment.overviewViewModel
      val arguments = fragment.requireArguments()
      // API 33 offers a type-checked getSerializable. Older versions need the untyped overload and
      // a cast.
      val tripType = if (Build.VERSION.SDK_INT >= 33) {
        arguments.getSerializable("ARG_TRIP_TYPE", TicketTripType::class.java)
      } else {
        arguments.getSerializable("ARG_TRIP_TYPE") as TicketTripType?
      }
      // Throws if the fragment was created without a trip type argument.
      requireNotNull(tripType)
      // The search of this leg, over the container's services, session and input (as
      // InternationalTimetableSession.createSearchRequest builds it).
      val search = ConnectionSearchViewModel(
        overviewViewModel.viewModelScope,
        overviewViewModel.ticketRepository,
        overviewViewModel.featureManager,
        overviewViewModel.analyticsTrackingHelper,
        tripType,
        overviewViewModel.purchaseSessionId,
        overviewViewModel.requireInputData()
      )
      // The return leg is bounded by the chosen outward connection's arrival; null while none is
      // selected, and for the outward leg.
      val connectionData = overviewViewModel.outboundConnectionData.value as ConnectionData?
      val maxReturnDate = connectionData?.arrivalDateTime?.takeIf { tripType == TicketTripType.BACKWARDS }
      return viewModelFactory { initializer { InternationalConnectionViewModel(search, maxReturnDate) } }
    }
  }
}
