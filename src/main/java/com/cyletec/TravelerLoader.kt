package com.cyletec

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the traveler view model's flows; [kind] selects the reaction to an emission.
 *
 * When loading the traveler and the user is not logged in, the current traveler is set to null.
 */
class TravelerLoader(private val viewModel: TravelerViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kinds 0 and 1 ignore the emitted value and forward to the view model. Any other kind
        // reloads the traveler.
        when (kind) {
            0 -> viewModel.onAccountChanged()
            1 -> viewModel.onTravelersUpdated()
            else -> loadTraveler()
        }
    }

    suspend fun loadTraveler() {
        val isLoggedIn = viewModel.accountRepository.isLoggedIn()
        // When logged out, the current traveler is cleared without calling the traveler
        // repository.
        if (!isLoggedIn) {
            viewModel.setCurrentTraveler(null)
        } else {
            val traveler = viewModel.travelerRepository.loadCurrentTraveler()
            viewModel.setCurrentTraveler(traveler)
        }
    }
}
