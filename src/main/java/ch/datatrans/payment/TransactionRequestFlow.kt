/*
 * Cancels the current transaction on the backend and then signals completion. The request data
 * comes from the payment when no transactionInfo is set, and from transactionInfo otherwise. Any
 * exception from cancelService is swallowed, and completed is posted in finally, so the flow ends
 * whether or not the cancel reached the backend.
 */
package ch.datatrans.payment

suspend fun requestTransaction(viewModel: PaymentViewModel3) {
    // Both branches require transactionId to be set; the transactionInfo branch sends accountId 0.
    val cancelServiceRequest = if (viewModel.transactionModel.transactionInfo == null) {
        val paymentData = viewModel.transactionModel.payment!!
        CancelServiceRequest(
            transactionId = viewModel.transactionModel.transactionId!!,
            amount = paymentData.amount,
            currency = paymentData.currency,
            merchantId = paymentData.merchantId,
            refno = paymentData.refno,
            accountId = paymentData.accountId,
            aliasId = paymentData.aliasId
        )
    } else {
        val transactionInfo = viewModel.transactionModel.transactionInfo!!
        CancelServiceRequest(
            transactionId = viewModel.transactionModel.transactionId!!,
            amount = transactionInfo.amount,
            currency = transactionInfo.currency,
            merchantId = transactionInfo.merchantId,
            refno = transactionInfo.refno,
            aliasId = transactionInfo.aliasId,
            accountId = 0
        )
    }

    try {
        ServiceLocator.getPaymentProcessor().cancelService(cancelServiceRequest)
    } catch (e: Exception) {
        // Ignore
    } finally {
        viewModel.completed.postValue(Unit)
    }
}
