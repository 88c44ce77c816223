/*
 * Keeps the selected ticket list and a loading flag as state flows, and both wrapped actions
 * receive these same two flows. loadItems reloads the list by running a ticket collector on the IO
 * dispatcher and writing its result into selectedItems once it returns.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineHelpers

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

import android.content.Context
import kotlinx.coroutines.Dispatchers

class TicketStateViewModel(val repository: DynamicModuleRegistry) : ViewModel() {
    val selectedItems: MutableStateFlow<Any?> = CommonUtils3.wrapNullable(emptyList<Ticket>())
    var loaded = false
    val isLoading: MutableStateFlow<Any?> = CommonUtils3.wrapNullable(false)
    val loading: StateHolder8 = StateHolder8(isLoading)
    val selectAction: SuspendFunctionWrapper = SuspendFunctionWrapper(selectedItems, isLoading, SelectAction(this, null, 0), 1)
    val clearAction: SuspendFunctionWrapper = SuspendFunctionWrapper(selectedItems, isLoading, ClearAction(3, null, 0), 1)

    /** Reloads selectedItems for [context] (see [loadState]). */
    suspend fun loadItems(context: Context) = loadState(this, context)

    companion object {
        suspend fun loadState(viewModel: TicketStateViewModel, context: Context) {
            val state = viewModel.selectedItems
            val repository = viewModel.repository
            val defaultDispatcher = Dispatchers.IO
            // The collector gets the repository, false and the context; its result replaces the
            // whole list rather than merging into it.
            val result = CoroutineHelpers.withCoroutineContext(Dispatchers.IO, TicketListCollector(repository, false, context, null))
            state.value = result
        }
    }
}
