/*
 * Loads stored tickets from DataSource2 into a list: mode 0 reads every ticket, and any other mode
 * reads only those valid now.
 */
package com.cyletec

import kotlinx.coroutines.CoroutineScope

class TicketLoadSuspend(
    private val repository: DataSource2,
    private val mode: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> loadCursorMode()
            else -> loadTimeMode()
        }
    }

    private suspend fun loadCursorMode(): Any? {
        return buildList {
            repository.queryTickets(null, null) { ticket -> add(ticket) }
        }
    }

    // Only tickets whose validity window contains the current time
    private suspend fun loadTimeMode(): Any? {
        val currentTime = System.currentTimeMillis()
        // At time 1000 the clause reads "ontime < 1000 AND offtime > 1000", so a ticket that
        // starts or ends exactly now is left out.
        val whereClause = buildString {
            append("ontime < ")
            append(currentTime)
            append(" AND offtime > ")
            append(currentTime)
        }
        return buildList {
            repository.queryTickets(null, whereClause) { ticket -> add(ticket) }
        }
    }
}
