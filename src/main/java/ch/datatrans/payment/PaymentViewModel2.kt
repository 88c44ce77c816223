/*
 * A view model that hands payment submission to a PaymentExecutor bound to its own scope,
 * launching each request as a PaymentSubmitTask.
 */
package ch.datatrans.payment

import com.cyletec.etf
import com.cyletec.qw1
import com.cyletec.tma
import com.cyletec.xqf

class PaymentViewModel2 : tma() {


    val delegate = PaymentExecutor(etf.i(this))


    fun submitPayment(request: PaymentRequestData) {
        val executor = delegate
        val input = request.input
        val paymentMethodType = request.paymentMethodType
        val reference = request.reference
        val token = request.token
        val requestContext = request.requestContext
        val successHandler = request.successHandler
        val errorHandler = request.errorHandler
        // The constructor takes token before reference, and errorHandler before successHandler.
        // That differs from the order the fields are read above, so keep the argument positions as
        // they are.
        xqf.d(
            executor.scope,
            qw1.c,
            null,
            PaymentSubmitTask(executor, input, paymentMethodType, token, reference, requestContext, errorHandler, successHandler, null),
            2
        )
    }


}
