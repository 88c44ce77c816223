package com.cyletec

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The form's traveler sheet (TicketingFragment.navigateToTravelers opens it): the form's travelers
 * (while none were chosen, the stored traveler the offers are priced for, as TicketOfferTravelersHolder
 * takes it), all the stored travelers, the form's dogs and bikes (the explore form counts both), and
 * the request key the form listens to.
 */
suspend fun CheckoutViewModel.openTravelerSelection(): TravelerSelectionFragment {
    val travelers = travelersState.value as TicketOfferTravelers?
        ?: runCatching {
            // getAllTravelers answers the logged-in traveler itself (DataNotFoundException when none is stored).
            TicketOfferTravelers(suspendCoroutineUninterceptedOrReturn<Any?> { travelerDatabase.getAllTravelers(it) } as TravelerModel)
        }.getOrNull()
    return travelerSelection(
        travelerDatabase, travelers, dogsState.value as Int, bikesState.value as Int, true,
        TicketingFragment.REQUEST_KEY_SELECT_TRAVELERS,
    )
}

/**
 * The traveler sheet with its arguments: the chosen [travelers] among all the stored ones, the dogs
 * and bikes (their counters shown where [allowDogsAndBikes]), answering under [requestKey].
 */
suspend fun travelerSelection(
    travelerDatabase: TravelerDatabase,
    travelers: TicketOfferTravelers?,
    dogs: Int,
    bikes: Int,
    allowDogsAndBikes: Boolean,
    requestKey: String,
): TravelerSelectionFragment {
    // A null where clause reads every stored traveler with its cards.
    val allTravelers = (suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        TravelerDatabase.queryTravelers(travelerDatabase, null, emptyArray<String>(), cont)
    } as List<*>).filterIsInstance<TravelerModel>()
    return TravelerSelectionFragment().apply {
        arguments = Bundle().apply {
            putParcelable("ARG_SELECTED_TRAVELERS", travelers)
            putParcelableArrayList("ARG_ALL_TRAVELERS", ArrayList(allTravelers))
            putInt("ARG_AMOUNT_OF_DOGS", dogs)
            putInt("ARG_AMOUNT_OF_BIKES", bikes)
            putBoolean("ARG_ALLOW_DOGS_AND_BIKES", allowDogsAndBikes)
            putString("ARG_REQUEST_KEY", requestKey)
        }
    }
}
