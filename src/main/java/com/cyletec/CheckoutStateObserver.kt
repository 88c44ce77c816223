/*
 * Runs one of two flow collections on the checkout view model, chosen by kind: 0 collects
 * connectionState and any other value collects dateOutwardsFlow. Each call suspends until that
 * collection ends.
 */
package com.cyletec

import kotlinx.coroutines.CoroutineScope

/** Collects the view model's connection state or outward date flow with its callbacks. */
class CheckoutStateObserver(
    val kind: Int,
    val viewModel: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is dropped; only viewModel and kind are kept.
     */
    constructor(viewModel: CheckoutViewModel, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, viewModel)

    /**
     * The scope argument is ignored, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val observer = PlaceSearchCallback(viewModel, 0)
                viewModel.connectionState.collect(observer)
                // Reached only if collecting connectionState ever returns.
                ErrorReporter2.throwNothingValue()
            }
            else -> {
                val helper = TicketingStepMapper(
                    PlaceSearchCallback(viewModel, 1),
                    25
                )
                val flow = viewModel.dateOutwardsFlow
                flow.collect(helper)
            }
        }
    }
}
