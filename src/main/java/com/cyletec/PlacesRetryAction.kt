package com.cyletec

import com.cyletec.ExploreHomeFragment as PlacesFragment

/**
 * Stand-in written from its caller: the retry action the places list hands to its error view
 * (ErrorView.showError in StopListCollector). Kind 2 reloads the places, as the fragment's own
 * stale-data refresh does.
 */
class PlacesRetryAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as PlacesFragment).viewModel.refresh(true)
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
