package com.cyletec

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the suspending actions of [viewModel], selected by [action].
 */
class ReservationActionSuspendLambda(
    private val viewModel: ReservationActionViewModel,
    private val action: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Actions 0 and 1 both refresh the repository; every other value reloads the view model.
        when (action) {
            0 -> viewModel.repository.refresh()
            1 -> viewModel.repository.refresh()
            else -> viewModel.reload()
        }
    }
}
