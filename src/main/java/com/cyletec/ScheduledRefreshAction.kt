/*
 * Runs one of two jobs chosen by branch. A value of 0 streams the view model's state into a
 * ViewModelStateCollector. Any other value waits for the RESUMED lifecycle state, refreshes and
 * reloads the repository, then posts refreshFinished.
 */
package com.cyletec

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.first

class ScheduledRefreshAction(
    private val viewModel: EasyRideViewModel,
    private val branch: Int,
) {
    suspend operator fun invoke() {
        when (branch) {
            0 -> {
                viewModel.stateHolder.state.collect(ViewModelStateCollector(viewModel))
            }
            else -> {
                val repository = viewModel.repository
                // Waits until resumed, then refreshes and signals completion.
                viewModel.stateHolder.lifecycleState.first { it == Lifecycle.State.RESUMED }
                repository.refresh(true)
                repository.reload()
                viewModel.refreshFinished.post(Unit)
            }
        }
    }
}
