/*
 * Maps stored rows to StateEntry. loadLatest requests one row by timestamp descending and returns
 * null when none exists.
 */
package com.cyletec

internal class RecentItemLoader(
    private val dao: StateStore,
) {
    suspend fun loadAll(): List<StateEntry> = dao.collectQueryResultsDefaults { row -> StateEntry.from(row) }
    suspend fun loadLatest(): StateEntry? =
        dao.collectQueryResultsDefaults(limit = 1, orderBy = "timestamp DESC") { row -> StateEntry.from(row) }
            .firstOrNull()
}
