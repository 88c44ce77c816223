package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.refreshHalfFarePlusBalance

/**
 * The wallet's load, which PaymentMethodsViewModel.applyFlags launches on IO: the user's payment
 * methods with their roles' details and the traveler's Half-Fare Plus contracts (the ids the
 * delete of a method sends too, see PaymentMethodsLoader). The stored choices are checked against
 * the answer (PaymentPreferences.refreshPaymentMethod clears a stored method that is gone, Cache
 * counts the credit cards), the methods that may be added are taken from it (allowedPaymentMethods,
 * every type per role, which the wallet's add buttons offer), and the answer goes to uiState, from
 * which PaymentMethodsCollector builds the wallet rows. A failure goes to errorState (the wallet's retry dialog) and uiState
 * becomes its ErrorResult, silent when the caller's [silent] flag is set.
 */
class PaymentMethodsRefresh(
    private val viewModel: PaymentMethodsViewModel,
    private val silent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any?, FunctionBase<Any?> {

    override val arity: Int
        get() = 2

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val contractIds = viewModel.settings.getTraveler().getSwissPassIds()
            // The first argument is the loadRolePaymentDetails query: the wallet lists the roles.
            val paymentMethods = viewModel.repository.fetchUserPaymentMethods(true, contractIds)
            viewModel.session.refreshPaymentMethod(paymentMethods)
            viewModel.analytics.updateCreditCardCount(paymentMethods)
            // What the wallet's add buttons offer, per role (PaymentSectionClickListener kind 0).
            viewModel.allowedPaymentMethods = paymentMethods.filterAllowedPaymentMethods()
            viewModel.errorState.value = null
            viewModel.uiState.value = CachedOutcome(paymentMethods)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = AppError.from(e)
            viewModel.errorState.value = error
            viewModel.uiState.value = ErrorResult(error, silent, null, 4)
        }
        return Unit
    }
}

/**
 * The wallet's Half-Fare Plus balances, which the view model starts beside the load (the payment
 * helper another version built over the balances table, FlowScope with HelperCoroutine kind 17):
 * each contract of the traveler's Half-Fare Plus cards is fetched into [balances] (the OevgBalances
 * rows the OeV row shows) while dialogState, the OeV row's loading flag, is true; the rows are
 * built again when it turns false. The refresh is optional: a failure keeps the stored balances.
 */
suspend fun PaymentMethodsViewModel.refreshHalfFarePlusBalances(balances: TicketRepository) {
    dialogState.value = true
    try {
        val contractIds = settings.getTraveler().getHalfFarePlusCards().mapNotNull { it.contractId }.distinct()
        for (contractId in contractIds) {
            balances.refreshHalfFarePlusBalance(settings, contractId)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // the balances stay as stored
    } finally {
        dialogState.value = false
    }
}
