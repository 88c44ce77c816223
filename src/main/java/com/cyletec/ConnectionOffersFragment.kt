package com.cyletec

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import java.time.LocalDateTime

class ConnectionOffersFragment : ExploreConnectionOverviewFragment() {

  override val subtitleRes = StringResourceIds.ipv_loading_offers_subtitle

  override val overviewViewModel: TicketingOverviewViewModel by lazy(OffersFragmentProducer(this, 0))

  override val viewModel: InternationalConnectionViewModel2 by viewModels(
    factoryProducer = OffersFragmentProducer(this, 1)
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
    collectOnLifecycle(viewLifecycleOwner, viewModel.connectionItems, null, ConnectionItemsHandler(this, null, 8))
    // Keeps the overview's selected trip type in step with this screen.
    overviewViewModel.selectTripType(viewModel.tripType)
  }

  override fun onConnectionClicked(tripItem: ConnectionItem3) {
    val connection = tripItem.tripId
    val connectionData = viewModel.findConnectionData(connection)
    val tripType = viewModel.tripType
    overviewViewModel.setConnectionData(tripType, connectionData)
    val ticketCatalogueDto = viewModel.findTicketCatalogue(connection)
    // Throws IllegalArgumentException if the offer request has no trip id.
    overviewViewModel.setTicketCatalogue(tripType, ticketCatalogueDto, requireNotNull(viewModel.offerRequest.tripId))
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
    val trip = viewModel.tripType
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

    val connection = tripItem.tripId
    val connectionData = viewModel.findConnectionData(connection)
    val tripType = viewModel.tripType
    overviewViewModel.setConnectionData(tripType, connectionData)
    val ticketCatalogueDto = viewModel.findTicketCatalogue(connection)
    overviewViewModel.setTicketCatalogue(tripType, ticketCatalogueDto, requireNotNull(viewModel.offerRequest.tripId))
    replaceWithTransitions(
      TicketUtils2.newTripFragment(viewModel.tripType, travelClass),
      TicketUtils2.tripTypeTag(viewModel.tripType),
      containerId = android.R.id.content
    )
  }

  companion object {

    @JvmStatic
    fun buildOffersArgs(fragment: ConnectionOffersFragment): OffersViewModelFactory {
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
      // Offers are created once per trip type and cached
      val offers = overviewViewModel.tripOffers.getOrPut(tripType) { overviewViewModel.createTripOffers(tripType) }
      val connectionData = fragment.overviewViewModel.selectedConnection.state.value
      // Arrival time is null when no connection is selected yet.
      return OffersViewModelFactory(offers, connectionData?.arrivalDateTime, 0)
    }
  }
}
