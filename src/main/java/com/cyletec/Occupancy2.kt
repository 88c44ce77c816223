package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.Occupancy

/**
 * Written from its callers (OccupancyView, ConnectionViewHolder, TripSection, the trip DTO
 * mappers): the expected occupancy in first and second class.
 */
data class Occupancy2(
    val firstClass: Occupancy,
    val secondClass: Occupancy,
) {
    companion object {
        operator fun invoke(occupancyFirstClassMax: Occupancy, occupancySecondClassMax: Occupancy): Occupancy2 =
            Occupancy2(firstClass = occupancyFirstClassMax, secondClass = occupancySecondClassMax)
    }
}

val Occupancy.isKnown: Boolean
    get() = this != Occupancy.UNKNOWN
