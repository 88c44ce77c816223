package ch.sbb.mobile.android.vnext.main.plan.explore.home

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the explore home view model's start block: collects the input parameters with
 * [InputParametersCollector], which reloads the destinations on each change and skips the first
 * one when [restored] is set (destinations restored from saved state).
 */
class ExploreHomeInputBlock(
    private val viewModel: ExploreHomeViewModel,
    private val restored: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.inputParameterUpdates.collect(InputParametersCollector(restored, viewModel))
    }
}
