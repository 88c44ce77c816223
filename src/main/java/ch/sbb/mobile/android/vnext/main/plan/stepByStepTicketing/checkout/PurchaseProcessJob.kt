package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Written from its caller (InternationalCheckoutViewModel.runPurchaseProcess): the coroutine body
 * that advances the purchase by the one step its current state needs.
 */
internal class PurchaseProcessJob(
    private val viewModel: InternationalCheckoutViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PurchaseStateMachine(viewModel).run()
    }
}
