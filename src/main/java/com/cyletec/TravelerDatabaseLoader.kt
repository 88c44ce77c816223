package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the logged-in traveler from the Travelers table on the IO dispatcher, as the
 * CoroutineDispatchLambda task for a TravelerDatabase does.
 */
suspend fun TravelerDatabase.loadTraveler(): TravelerModel =
    withContext(Dispatchers.IO) { CoroutineDispatchLambda(this@loadTraveler, 10).invoke(this) } as TravelerModel

/** The logged-in traveler, under the name the payment-method screens call it by. */
suspend fun TravelerDatabase.getTraveler(): TravelerModel = loadTraveler()
