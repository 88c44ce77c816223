/*
 * Converts a trip record from loosely typed, nullable fields into a TripEntity for the trip
 * database. It binds the record to a SwissPass or guest id that the caller passes to asEntity.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

import android.util.Log

import ch.sbb.mobile.android.repository.fahrplan.trip.db.entity.TripEntity

import dateutil.parseDateTime

import java.time.DayOfWeek

import tripstate.TripState

data class TripDto(
    val appId: String,
    val identifier: String?,
    val daysOfWeek: List<String>?,
    val deleted: Boolean,
    val lastChangeDate: String?,
    val reconstructionContext: String,
    val subscriptionId: String?,
    val ticketIds: Set<String>?,
    val state: String?
) {
    private fun dayOfWeekStringListToEnumSet(stringList: List<String>): Set<DayOfWeek> {
        return try {
        // Spaces are removed before matching enum names, so "MON DAY" becomes MONDAY, and
        // duplicate entries collapse into one.
        stringList.map { DayOfWeek.valueOf(it.replace(" ", "")) }
            .toSet()
        } catch (e: Exception){
            Log.e(TAG, "Can't parse List<String> to Set<DayOfWeek>:\n${e.localizedMessage}")
            // A single unknown name empties the whole set rather than dropping only that entry.
            emptySet()
        }
    }

    fun asEntity(
        swissPassOrGuestId: String
    ): TripEntity {
        // A missing subscription id becomes an empty string, and missing tickets or days become
        // empty sets.
        return TripEntity(
            appId,
            identifier,
            reconstructionContext,
            subscriptionId ?: "",
            ticketIds ?: emptySet(),
            lastChangeDate?.run { parseDateTime() },
            dayOfWeekStringListToEnumSet(daysOfWeek ?: emptyList()),
            swissPassOrGuestId,
            deleted,
            TripState.fromString(state)
        )
    }

    companion object {
        private val TAG = TripDto::class.java.simpleName
    }
}
