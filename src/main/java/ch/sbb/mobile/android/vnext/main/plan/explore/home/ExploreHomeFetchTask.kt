package ch.sbb.mobile.android.vnext.main.plan.explore.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the explore home view model's fetch blocks, picked by [kind]: 0 loads the
 * destinations for the current input (preload), 1 reads the current position into the input
 * parameters (refreshLocation), which reloads the destinations through [ExploreHomeInputBlock].
 */
class ExploreHomeFetchCoroutine(
    private val viewModel: ExploreHomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadDestinations()
            1 -> viewModel.fetchCurrentLocation()
            else -> throw IllegalStateException("ExploreHomeFetchCoroutine kind $kind")
        }
    }
}
