/*
 * Loads tickets on the IO dispatcher, then turns each ticket into a departures item from its
 * matching cache, keeping ticket order and skipping tickets that yield no item.
 */
package com.cyletec

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketListCollector(
    private val repositoryRef: SearchRepository,
    private val inCollection: Boolean,
    private val context: Context,
) {
    suspend fun collect(): List<ResultItem> {
        val source = repositoryRef.source
        val tickets = withContext(Dispatchers.IO) { source.loadTickets(inCollection) }
        val results = ArrayList<ResultItem>()
        for (ticket in tickets) {
            // A cache is only used when exactly one matches
            val cache = repositoryRef.caches.singleOrNull { it.id == ticket.id }
            // This runs on the caller's dispatcher, not IO; a null cache or a null result drops
            // the ticket.
            val item = cache?.loadDepartures(context, ticket.time, ticket.flag)
            item?.let { results.add(it) }
        }
        return results
    }
}
