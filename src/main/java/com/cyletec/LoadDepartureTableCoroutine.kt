/*
 * Loads the departure table for one station on the IO dispatcher through DepartureTableRequest,
 * stores the model on the owning view model and asks it to refresh, passing forceRefresh on. An
 * ApiException is turned through ErrorFactory into an ErrorResult on the owner's tableState, and
 * any other exception propagates to the caller.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineHelpers

import kotlinx.coroutines.Dispatchers
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel

class LoadDepartureTableCoroutine(
    private val owner: DepartureTableViewModel,
    private val stationId: Long,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        try {
            val repository = owner.departureRepository
            // Loads the table off the main thread
            val result: DepartureTableModel = CoroutineHelpers.withCoroutineContext(
                Dispatchers.IO,
                DepartureTableRequest(repository, stationId, null, 2)
            ) as DepartureTableModel
            owner.tableModel = result
            owner.refreshTable(forceRefresh)
        } catch (e: ApiException) {
            val errorResult = ErrorFactory.fromThrowable(e)
            // On failure tableModel keeps its earlier value and refreshTable is not called.
            owner.tableState.value = ErrorResult(errorResult)
        }
    }
}
