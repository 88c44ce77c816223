/*
 * Reloads the payment-method list for two ids, then publishes it to uiState. Before publishing, it
 * clears the session's selection when that selection is missing from the result and resets the
 * analytics default when it matches either id. LoadPaymentMethodsContinuation2 is the suspend
 * block that runs this with its two ids. Any failure other than cancellation goes to loadingFlag
 * as a Result.failure. refreshFlag is emitted after both success and a caught failure.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope

private suspend fun PaymentMethodsViewModel.loadPaymentMethods(b2cId: String, b2bId: String) {
    try {
        val travelersDto: TravelerModel = settings.loadTraveler()
        val roleIds = travelersDto.getSwissPassIds()
        val paymentMethods: PaymentMethodsDto = ApiClient.deleteUserPaymentMethods(b2cId, b2bId, roleIds)
        val allPaymentMethods = paymentMethods.allPaymentMethods
        val ids = allPaymentMethods.map { it.identifier }
        val paymentMethod = session.getPaymentMethod()
        val selectedPaymentMethodId = paymentMethod?.sbbId
        // A null selection also counts as invalid. For example, selected "x" against identifiers
        // [a, b] leaves false here, and the selection becomes null.
        val isCurrentSelectionStillValid = selectedPaymentMethodId in ids
        if (!isCurrentSelectionStillValid) {
            session.setPaymentMethod(null)
        }
        analytics.updateCreditCardCount(paymentMethods)
        // The default method is reset only when it is one of the two ids just deleted.
        when (val typeInfo = analytics.getDefaultPaymentMethod()) {
            is PaymentMethodInfo.B2C -> if (typeInfo.sbbId == b2cId) analytics.setDefaultPaymentMethod(null)
            is PaymentMethodInfo.B2B -> if (typeInfo.roleId == b2bId) analytics.setDefaultPaymentMethod(null)
            else -> {}
        }
        uiState.value = CachedOutcome(paymentMethods)
    }
    catch (e: CancellationException) {
        // This catch must stay ahead of the Exception catch, or cancellation would be swallowed
        // and reported as a failure. On this path refreshFlag is not emitted.
        throw e
    }
    catch (e: Exception) {
        loadingFlag.emit(Result.failure<Unit>(e))
    }
    refreshFlag.emit(Unit)
}

/**
 * The deletion of a payment method and the reload of the list, as the block that the wallet's
 * delete confirmation launches.
 */
class LoadPaymentMethodsContinuation2(
    private val viewModel: PaymentMethodsViewModel,
    private val paymentMethodId: String,
    private val roleId: String,
) : suspend (CoroutineScope) -> Unit, FunctionBase<Unit> {

    constructor(viewModel: PaymentMethodsViewModel, paymentMethodId: String, roleId: String, completion: Continuation<*>?) :
        this(viewModel, paymentMethodId, roleId)

    override val arity: Int
        get() = 2

    /**
     * The scope is not used; the block only delegates with paymentMethodId as the b2c id and
     * roleId as the b2b id.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPaymentMethods(paymentMethodId, roleId)
}
