/*
 * Runs ParallelCoroutineRunner with the view model and loading flag on the IO dispatcher.
 */
package com.cyletec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDataCoroutine(provider2: TicketsViewModel, showLoading: Boolean) =
    withContext(Dispatchers.IO, ParallelCoroutineRunner(provider2, showLoading))
