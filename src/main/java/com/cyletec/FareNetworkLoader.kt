/*
 * Fetches the fare networks from the commerce endpoint and stores them on the view model. Stored
 * travelers are then updated through CoroutineLauncher.withContext on DispatcherHolder.io, and the
 * selection matching selectedEasyRideId is restored. The outcome is written to the view model's
 * state as Success or Error.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import ch.sbb.mobile.android.vnext.common.state.ViewState

class FareNetworkLoader(private val viewModel: FareNetworkViewModel) {

    suspend fun load() {
        val stateFlow = viewModel.state
        val travelerDatabase = viewModel.travelerDatabase
        try {
            val response = ApiClientFactory.create(CommerceService.endpoint).getCommerceFareNetworks()
            viewModel.fareNetworks = response.networks

            // Update the travelers only when at least one of them has travel cards
            val travelers = travelerDatabase.getTravelers(false)
            if (travelers.isNotEmpty() && travelers.any { it.fareNetworkTravelCards.isNotEmpty() }) {
                CoroutineLauncher.withContext(DispatcherHolder.io, FareNetworkUpdater(travelers, travelerDatabase, response))
            }

            // If no network matches, for example when selectedEasyRideId is null, the name and ids
            // stay as they were. On a match, all three ids and the name state are taken from that
            // network.
            viewModel.fareNetworks.firstOrNull { it.easyRideId == viewModel.selectedEasyRideId }?.let {
                viewModel.nameState.setValue(it.name)
                viewModel.selectedZalririxId = it.zalririxId
                viewModel.selectedEasyRideId = it.easyRideId
                viewModel.selectedId = it.id
            }
            stateFlow.updateState(null, ViewState.Success)
        } catch (t: Exception) {
            stateFlow.updateState(null, ViewState.Error(ErrorFactory.fromThrowable(t)))
        }
    }
}
