/*
 * Runs one of five jobs for a TravelerLoader, picked by kind. Kinds 0 to 2 collect a change flow
 * and react to each emission, kind 3 resets the default travel card type to NONE, and any other
 * kind refreshes the travelers and clears the loading state.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TravelerDefaultsCoroutine(val owner: TravelerLoader, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 to 2 suspend in collect until their flow completes or the coroutine is
        // cancelled.
        when (kind) {
            0 -> owner.accountManager.travelers.collect(
                HoldingCollector(ValueHolder(), FlowCollector<Any?> { owner.onDefaultsChanged() })
            )
            1 -> owner.accountManager.travelCardChanges.collect {
                owner.loadTraveler(TravelCardSubjectDto::class)
            }
            2 -> owner.travelCardTypeChanges.collect {
                owner.loadTraveler(TravelCardTypeDto::class)
            }
            3 -> {
                val state = owner.travelerState
                val type = TravelCardType.NONE
                val prefs = owner.settingsStore.prefs
                val editor = prefs.edit()
                editor.putString("KEY_DEFAULT_TRAVEL_CARD_TYPE", type.name)
                // apply writes the preference to disk asynchronously; the in-memory traveler below
                // is updated without waiting.
                editor.apply()
                val traveler: TravelerModel? = state.value
                // With no current traveler only the preference changes, but onDefaultsChanged
                // still runs.
                if (traveler != null) {
                    val traveler2 = traveler.copy(travelCardType = type)
                    state.value = traveler2
                    owner.travelerRepository.saveTraveler(traveler2)
                }
                owner.onDefaultsChanged()
            }

            else -> {
                owner.accountManager.refreshTravelers(false)
                owner.loadingState.value = null
            }
        }
    }
}
