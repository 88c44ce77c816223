package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Park and rail form of HalfFarePlusSuspendLambda: refreshes the SwissPass data after the user went
 * to the SwissPass account for a missing Half Fare Plus balance.
 */
internal class PurchaseRetryCoroutine(
	private val fragment: ParkAndRailOfferFragment,
	private val viewModel: ParkAndRailLoggedInPurchaseProcessViewModel,
	completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		try {
			val swissPassManager = SwissPassManager.getInstance(fragment.requireContext())
			val paymentMethod = (viewModel.selectedPaymentMethod.value as? SelectedPaymentMethod.B2C)?.paymentMethod
			swissPassManager.refresh(
				(paymentMethod as? PaymentMethodDto.HalfFarePlusPaymentMethodDto)?.contractId,
			)
		} catch (e: Exception) {
		}
	}
}
