/*
 * Emits the dialog's current result as a B2B payment method; any other result type fails the cast.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo

private suspend fun ValueCollector<PaymentMethodInfo.B2B>.collectB2BPaymentMethod(
    viewModel: PurchaseResultDialog
) {
    val b2bResult = viewModel.resultChannel.value as PaymentMethodInfo.B2B
    emit(b2bResult)
}
