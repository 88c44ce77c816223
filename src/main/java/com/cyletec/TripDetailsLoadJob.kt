/*
 * Suspending job that forwards its eight constructor values, in order, to TripRepository.fetchTrip
 * and returns that result as Any?, keeping no state between runs.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto

class TripDetailsLoadJob(
    private val tripRepository: TripRepository,
    private val tripId: String,
    private val requestParams: TripRequestParams,
    private val isOutbound: Boolean,
    private val isCached: Boolean,
    private val trip: TripDto,
    private val polylineModel: PolylineModel,
    private val navigationTarget: ItineraryType,
) {
    suspend fun run(): Any? {
        return tripRepository.fetchTrip(
            tripId,
            requestParams,
            isOutbound,
            isCached,
            trip,
            polylineModel,
            navigationTarget,
        )
    }
}
