/*
 * Runs one paging step of the connection overview: variant 0 calls loadRefresh and every other
 * variant calls loadNext; the scope is unused.
 */
package com.cyletec

import kotlinx.coroutines.CoroutineScope

class TripListRefreshCoroutine(
    @JvmField
    val presenter: ConnectionOverviewViewModel,
    @JvmField
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> presenter.loadRefresh()
            else -> presenter.loadNext()
        }
    }
}
