/*
 * Refreshes the SwissPass data for the checkout fragment, passing the contract id only when the
 * selected payment method is a B2C half-fare-plus one and null otherwise; any exception from the
 * refresh is swallowed.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class HalfFarePlusSuspendLambda(
	private val fragment: CheckoutPaymentFragment<*>,
) : suspend (CoroutineScope) -> Unit {

	/**
	 * The completion argument is accepted and discarded.
	 */
	constructor(fragment: CheckoutPaymentFragment<*>, completion: Continuation<*>?) : this(fragment)

	override suspend fun invoke(scope: CoroutineScope) {
		try {
			val swissPassManager = SwissPassManager.getInstance(fragment.requireContext())
			val paymentMethod = (fragment.getCheckoutViewModel().selectedPaymentMethod as? SelectedPaymentMethod.B2C)?.paymentMethod
			swissPassManager.refresh(
				(paymentMethod as? PaymentMethodDto.HalfFarePlusPaymentMethodDto)?.contractId,
			)
		} catch (e: Exception) {
			// failures are ignored
		}
	}
}
