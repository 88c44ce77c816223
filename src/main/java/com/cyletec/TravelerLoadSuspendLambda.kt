/*
 * Loads travelers into TravelerViewModel while holding its loadScope mutex, then publishes the
 * outcome to viewState. Offline, the traveler is cleared to null. Online, it is set from
 * swissPassRepository.getAllTravelers(). Success is published only after the lock is released, and
 * any Exception raised inside, including one from the repository, becomes ViewState.Error through
 * AppError.fromThrowable.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads the traveler of [viewModel] under its lock and publishes the resulting view state.
 */
class TravelerLoadSuspendLambda(
    private val viewModel: TravelerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewState = viewModel.viewState
        try {
            val refreshTravelers = false
            viewModel.loadScope.withLock {
                if (!viewModel.connectivity.isOnline) {
                    viewModel.setTraveler(null)
                } else {
                    viewModel.setTraveler(viewModel.swissPassRepository.getAllTravelers())
                    if (refreshTravelers) {
                        withContext(Dispatchers.IO) {
                            viewModel.swissPassRepository.refreshTravelers()
                        }
                        viewModel.setTraveler(viewModel.swissPassRepository.getAllTravelers())
                    }
                }
            }
            viewState.value = ViewState.Success
        } catch (exception: Exception) {
            viewState.value = ViewState.Error(AppError.fromThrowable(exception))
        }
    }
}
