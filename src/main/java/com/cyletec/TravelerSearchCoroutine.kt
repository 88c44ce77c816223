/*
 * Two suspendable tasks: one searches a table by an optional title pattern and place type, newest
 * first, and the other refreshes the stored traveler on request.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.PlaceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair

class TravelerSearchCoroutine(
    private val query: String,
    private val stationsOnly: Boolean,
    private val repository: DatabaseTable,
) {
    suspend operator fun invoke(): Pair<List<Any?>, List<Any?>> {
        val rows = ArrayList<Any?>()
        val queriedRows = ArrayList<Any?>()
        // Ten results are kept for an empty query and four once a title pattern applies.
        var limit = 10
        var selection: String? = null
        var selectionArgs = emptyArray<String>()
        if (query.isNotEmpty()) {
            val slug = StringHelpers.toSlug(query)
            selectionArgs += "%$slug%"
            selection = "normalized_title LIKE ?"
            limit = 4
        }
        if (stationsOnly) {
            val prefix = if (selection != null) "$selection AND " else ""
            // The type argument is appended after the pattern argument, so both stay in the order
            // of their placeholders.
            selection = "${prefix}type = ?"
            selectionArgs += PlaceType.STATION.short
        }
        AbstractDbHelper.collectQueryResultsDefaults(
            repository,
            null,
            selection,
            selectionArgs,
            null,
            "timestamp DESC",
            { logs, travelers ->
                rows.addAll(logs)
                queriedRows.addAll(travelers)
            },
        )
        // Capping at the list size keeps subList in range, so two rows with a limit of 4 give
        // subList(0, 2); the first list is returned uncapped.
        val queryLimit = minOf(queriedRows.size, limit)
        val subList = queriedRows.subList(0, queryLimit)
        return Pair(rows, subList)
    }
}

class TravelerLoadCoroutine(
    private val holder: TravelerStateHolder,
    private val refresh: Boolean,
) {
    // Failures are returned as a failed Result instead of being thrown.
    suspend operator fun invoke(): Result<Unit> = runCatching {
        if (refresh) {
            withContext(Dispatchers.IO) { holder.syncTravelers() }
            val travelerFlow = holder.traveler
            // A logged-out user clears the traveler to null; with refresh false nothing runs and a
            // successful Result comes back.
            travelerFlow.value = if (holder.loginState.isLoggedIn()) holder.travelerRepository.loadTraveler() else null
        }
    }
}
