/*
 * Reads or deletes one traveler by row id. Loading binds the id as a query argument and returns
 * the first match, throwing NetworkError when no row matches. Deleting removes the traveler row
 * first. It then runs the SwissPass card step and then the fare network card step, one after the
 * other on the IO dispatcher, both keyed by the same traveler id.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TravelerLoader3(
    private val database: TravelerDatabase,
    private val travelerId: Long
) {
    suspend fun loadTraveler(): TravelerModel {
        val ids = arrayOf(travelerId.toString())
        val travelers = database.queryTravelers("t._id = ?", ids)
        if (travelers.isEmpty()) {
            throw NetworkError()
        }
        return travelers.first()
    }

    suspend fun deleteTraveler() {
        val ids = arrayOf(travelerId.toString())

        database.deleteRows("_id = ?", ids)
        database.swissPassCards.let { swissPassCards ->
            withContext(Dispatchers.IO) {
                TravelerRowStep(swissPassCards, travelerId, 3).invoke()
            }
        }

        database.fareNetworkCards.let { fareNetworkCards ->
            withContext(Dispatchers.IO) {
                FareNetworkRowStep(
                    fareNetworkCards,
                    travelerId,
                    1
                ).invoke()
            }
        }

    }

}
