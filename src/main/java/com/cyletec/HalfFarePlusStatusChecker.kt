/*
 * Passes the Half Fare Plus contract id of the purchase view model's selected payment method to
 * loadAbos on the context's SwissPassManager, and catches any exception without rethrowing it.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel

class HalfFarePlusStatusChecker(
    private val fragment: TicketingFragment,
    private val viewModel: LoggedInPurchaseProcessViewModel,
) {
    suspend fun check() {
        try {
            val ctx = fragment.requireContext()
            val sw = SwissPassManager.Companion.get(ctx)
            val pm = (viewModel.paymentMethodFlow.state.value as? SelectedPaymentMethod.B2C)
                ?.paymentMethod
            // A non-B2C selection or any other payment method yields a null contract id, which is
            // still passed to loadAbos.
            val contractId = (pm as? PaymentMethodDto.HalfFarePlusPaymentMethodDto)?.contractId
            sw.loadAbos(contractId)
        } catch (e: Exception) {
            SessionLog.Companion.TAG.let { tag -> e.message }
        }
    }
}
