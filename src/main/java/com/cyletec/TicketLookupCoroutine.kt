/*
 * Looks up or updates saved trips by one related id, doing the storage reads on the IO dispatcher.
 * Each mode returns null when nothing matches.
 */
package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mode 0 returns the saved trip whose related ids contain [key];
 * any other mode removes [key] from the related ids of the stored trip.
 */
class TicketLookupCoroutine(
    private val repository: AuthService,
    private val key: String,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                // Returns the first trip, in iteration order, whose relatedIds contain key. Every
                // element is cast to SavedTrip.
                val trips = withContext(Dispatchers.IO, LoadSavedTripsBlock(repository, true, true, null)) as Iterable<*>
                for (trip in trips) {
                    val relatedIds = (trip as SavedTrip).relatedIds
                    if (relatedIds != null && relatedIds.contains(key)) {
                        return trip
                    }
                }
                return null
            }
            else -> {
                val entity = withContext(
                    Dispatchers.IO,
                    FindSavedTripBlock(repository.tripDao, key, null, 5),
                ) as SavedTripEntity?
                val joinedIds = entity?.relatedIds
                // The stored ids are a comma-joined string. For example, "a,b,c" with key "b"
                // becomes "a,c". Every copy of key is dropped.
                val remainingIds: String? = if (entity != null && joinedIds != null) {
                    joinedIds.split(",").filter { it != key }.joinToString(",")
                } else {
                    null
                }
                // A missing entity returns null before anything is stored.
                if (entity == null) {
                    return null
                }
                var ids: Set<String>? = null
                if (remainingIds != null) {
                    // Empty pieces are dropped, so removing the only id, as in "b" with key "b",
                    // gives an empty set rather than null. Null stored ids stay null.
                    ids = remainingIds.split(',').filter { it.isNotEmpty() }.toSet()
                }
                val trip = SavedTrip(
                    entity.id,
                    entity.title,
                    entity.details,
                    ids,
                    entity.origin,
                    entity.isVisible,
                    entity.reference,
                    entity.statusCode == "1337",
                    entity.isActive,
                    entity.isSynced,
                )
                // The rebuilt trip keeps every other field of the entity, and the result of
                // storeTrip is returned.
                return AuthService.storeTrip(repository, trip)
            }
        }
    }
}
