/*
 * Dispatches on caseId to one loading step of the travel class view model: collecting data-source,
 * scheduler or trips flows, loading initial state, syncing travel cards, building a traveler
 * summary or loading the travel class. Any other id completes onboarding.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

suspend fun TravelClassViewModel.travelerLoadCoroutine(caseId: Int) {
    when (caseId) {
        0 -> this.dataSource.stateHolder.flow.collect(IndexedKey(this, 0))
        1 -> this.scheduler.flow.flow.collect(IndexedKey(this, 1))
        2 -> this.dataSource.stateHolder.flow.collect(TicketingStepMapper(IndexedKey(this, 2), 25))
        3 -> this.dataSource.tripsFlowHolder.collect(IndexedKey(this, 3))
        // Initial state loads only when the current check-in value reports not checked in.
        4 -> if (!(this.dataSource.checkInFlow.flow.value as CheckInState).isCheckedIn()) {
            this.dataSource.loadInitialState()
        }
        5 -> { this.dataSource.setOnboardingFlag(false); this.dataSource.syncTravelCards() }
        6 -> {
            try {
                val allTravelers = this.repository.getAllTravelers() as TravelerModel
                this.stateFlow.value = this.dataSource.createTravelerSummary(allTravelers)
            } catch (e: Exception) {
                // Any failure fetching or summarizing travelers resets stateFlow to initialState.
                this.stateFlow.value = this.initialState
            }
        }
        7 -> TravelClassViewModel.loadTravelClass(this)
        else -> this.dataSource.completeOnboarding()
    }
}
