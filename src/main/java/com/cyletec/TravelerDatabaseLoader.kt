package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Loads the logged-in traveler from the Travelers table on the IO dispatcher, as the
 * CoroutineDispatchLambda task for a TravelerDatabase does.
 */
suspend fun TravelerDatabase.loadTraveler(): TravelerModel =
    withContext(Dispatchers.IO) { CoroutineDispatchLambda(this@loadTraveler, 10).invoke(this) } as TravelerModel

/** The logged-in traveler, under the name the payment-method screens call it by. */
suspend fun TravelerDatabase.getTraveler(): TravelerModel = loadTraveler()

/**
 * Saves the traveler for Kotlin callers (TravelCardSyncJob, FareNetworkUpdater, ...): the Java
 * saveTraveler(traveler, continuation) runs the transaction on the IO dispatcher; the result is
 * the traveler's row id, or null.
 */
suspend fun TravelerDatabase.saveTraveler(traveler: TravelerModel): Any? =
    suspendCoroutineUninterceptedOrReturn { saveTraveler(traveler, it) }
