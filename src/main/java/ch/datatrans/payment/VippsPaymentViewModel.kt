/*
 * A view model for Vipps payments. It builds a PaymentMethodConfig for VIPPS and handles token
 * callbacks by saving the customer id on the transaction and posting the result.
 */
package ch.datatrans.payment

import ch.datatrans.payment.paymentmethods.PaymentMethodType
import com.cyletec.etf
import com.cyletec.mf8

class VippsPaymentViewModel(
    transaction: TransactionModel,
    savedStateHandle: mf8
) : BasePaymentViewModel<String>(PaymentFlowType.VIPPS, transaction),
    PaymentMethodCallback {

    companion object {
        const val TYPE_ID: Int = 0
    }

    /**
     * paymentConfig is force-unwrapped, so constructing the view model throws if the transaction
     * has no payment config.
     */
    val methodHandler = PaymentMethodConfig(
        ScopedCallbackHandler(etf.i(this), this),
        this,
        transaction.paymentConfig!!,
        transaction.options,
        PaymentMethodType.VIPPS,
        null
    )

    override fun onTokenReceived(result: String?, customerId: String, pmType: PaymentMethodType) {
        // The customer id is stored before the result is posted, so anything reacting to the
        // result already sees it on the transaction.
        transaction().customerId = customerId

        paymentResult().postValue(result)
    }
}
