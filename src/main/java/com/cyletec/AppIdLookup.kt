/*
 * Looks up the trip stored under one app id in the ticket config repository, reading at most one
 * row and mapping it to a trip DTO.
 */
package com.cyletec

internal class AppIdLookup(
    private val database: TicketConfigRepository,
    private val appId: String,
) {
    /**
     * Throws when no row matches, because first() fails on an empty result, while findTripOrNull
     * returns null instead.
     */
    suspend fun findTrip() = database.query(
        selection = "app_id = ?",
        selectionArgs = arrayOf(appId),
        limit = 1,
    ) { cursor -> TripRecord.fromCursor(cursor) }.first().toTripDto()

    suspend fun findTripOrNull() = database.query(
        selection = "app_id = ?",
        selectionArgs = arrayOf(appId),
        limit = 1,
    ) { cursor -> TripRecord.fromCursor(cursor) }.firstOrNull()?.toTripDto()
}
