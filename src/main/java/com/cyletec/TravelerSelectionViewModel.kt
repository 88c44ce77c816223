package com.cyletec

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the traveler, dog and bike selection sheet. It starts from the travelers, counts and
 * limit handed to the sheet in its arguments; the selection counts only once it was applied.
 */
class TravelerSelectionViewModel(
    @JvmField val travelerDatabase: TravelerDatabase,
    @JvmField val isForEasyRide: Boolean,
    @JvmField val initialTravelers: TicketOfferTravelers?,
    @JvmField val allTravelers: ArrayList<TravelerModel>,
    amountOfDogs: Int,
    amountOfBikes: Int,
    @JvmField val maxTravelers: Int,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The running traveler update; a new one cancels the previous.
     */
    @JvmField
    var job: Job? = null

    val isApplied = MutableStateFlow(false)

    val dogCount = MutableStateFlow(amountOfDogs)

    val bikeCount = MutableStateFlow(amountOfBikes)

    /**
     * The selected travelers, the main traveler first.
     */
    val selectedTravelers = MutableStateFlow<List<TravelerModel>>(
        if (initialTravelers == null) emptyList() else listOf(initialTravelers.me) + initialTravelers.others
    )

    /**
     * Result of the last traveler load.
     */
    val outcomeState = MutableStateFlow<Any?>(null)

    /**
     * The main traveler stays the main one while selected; otherwise the first selected traveler
     * takes its place. Requires at least one selected traveler.
     */
    fun buildSelectedTravelers(): TicketOfferTravelers {
        val selected = selectedTravelers.value
        val me = initialTravelers?.me?.let { main -> selected.firstOrNull { traveler -> traveler.isSamePerson(main) } }
            ?: selected.first()
        return TicketOfferTravelers(me, selected.filter { traveler -> traveler !== me })
    }
}
