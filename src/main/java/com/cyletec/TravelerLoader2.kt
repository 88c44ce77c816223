/*
 * Loads the travelers for a ticket offer from the traveler database. It tracks progress in
 * loadState and the chosen travelers in travelersState. travelersState is read from and written to
 * a bundle in the SavedStateHandle, so it survives recreation of the holder. loadSelectedTravelers
 * fills that state once, from the first stored traveler. selectTraveler puts the own traveler
 * first. A missing traveler or a missing customer number is reported on eventChannel as
 * TravelerLoadErrorEvent.
 */
package com.cyletec

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import ch.sbb.mobile.android.vnext.common.model.TravelerType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

class TravelerLoader2(
    private val repository: TravelerDatabase,
    private val preferences: Cache,
    savedStateHandle: SavedStateHandle,
) {

    private var selectedTraveler: TravelerModel? = null

    /**
     * Starts as Loading; each load sets Loading and ends with Success or Error.
     */
    private val loadState = MutableStateFlow<ViewState>(ViewState.Loading(false))
    val loadStateFlow = loadState.asStateFlow()

    /**
     * Restored from the bundle under the provider key, falling back to an empty bundle when
     * nothing was saved.
     */
    private val travelersState = MutableStateFlow<TicketOfferTravelers?>(
        getParcelableCompat(
            savedStateHandle.get<Bundle>("SAVED_STATE_PROVIDER_TRAVELER_LOADER") ?: Bundle.EMPTY,
            "STATE_KEY_TRAVELERS",
            TicketOfferTravelers::class.java,
        ),
    )
    val travelersStateFlow = travelersState.asStateFlow()

    val eventChannel = MutableFlag(true)

    init {
        // Called when state is saved; it writes the current travelers under the same key the
        // initializer reads.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_PROVIDER_TRAVELER_LOADER") {
            Bundle().apply {
                putParcelable("STATE_KEY_TRAVELERS", travelersState.value)
            }
        }
    }

    suspend fun loadTravelers() = repository.getTravelers(false)

    /**
     * Keeps existing travelers and builds new ones only when the state is null. The finally block
     * sets Success on return and on exception; a repository exception still reaches the caller.
     */
    suspend fun loadSelectedTravelers(headerData: TicketOptionsHeaderData, travelerType: TravelerType?): TicketOfferTravelers? {
        loadState.value = ViewState.Loading(false)
        try {
            val allTraveler: List<TravelerModel> = repository.getTravelers(false)
            // Only the first stored traveler is taken, and it is kept for later calls.
            if (selectedTraveler == null) {
                selectedTraveler = allTraveler.firstOrNull()
            }
            var travelers = travelersStateFlow.value
            if (travelers == null) {
                val traveler = selectedTraveler
                if (traveler != null) {
                    // For example, a null or PERSON type gives the traveler alone with no others;
                    // any other type stores and returns null.
                    travelers = if (travelerType != null && travelerType != TravelerType.PERSON) {
                        null
                    } else {
                        TicketOfferTravelers(traveler, emptyList())
                    }
                    travelersState.value = travelers
                } else {
                    // no traveler available to create the travelers from
                    eventChannel.emit(TravelerLoadErrorEvent(jourPassGroupId = null, ticketOptionsHeaderData = headerData))
                }
            }
            return travelers
        } finally {
            loadState.value = ViewState.Success
        }
    }

    suspend fun selectTraveler(headerData: TicketOptionsHeaderData, travelerType: TravelerType?): TicketOfferTravelers? {
        loadState.value = ViewState.Loading(false)
        try {
            if (travelerType != null && travelerType != TravelerType.PERSON) {
                loadState.value = ViewState.Success
                return null
            }
            val traveler: TravelerModel = repository.getOwnTraveler()
            // Keeps the existing travelers or, when the state is null, creates them from the own
            // traveler in one atomic update.
            val travelers = travelersState.updateAndGet { it ?: TicketOfferTravelers(traveler) }

            if (travelers.containsTraveler(traveler)) {
                val isCkmLinkedInDB = preferences.getLinkedCkm() != null
                // Continues only when a customer number is in the shared preferences or a linked
                // one is in the database.
                if (preferences.sharedPreferences.getString("ckmnumber", null) == null && !isCkmLinkedInDB) {
                    eventChannel.emit(TravelerLoadErrorEvent(jourPassGroupId = traveler.travelerId, ticketOptionsHeaderData = headerData))
                    loadState.value = ViewState.Success
                    return null
                }
                // Rebuilds the result with the own traveler first; this reordered value is
                // returned but not written back to travelersState.
                val additionalTravelers = travelers.toTravelerList().filter { !it.isSamePerson(traveler) }
                loadState.value = ViewState.Success
                return TicketOfferTravelers(traveler, additionalTravelers)
            }
            loadState.value = ViewState.Success
            return travelers
        } catch (e: Exception) {
            val error = AppError.fromThrowable(throwable = e)
            loadState.value = ViewState.Error(error)
            return null
        }
    }
}
