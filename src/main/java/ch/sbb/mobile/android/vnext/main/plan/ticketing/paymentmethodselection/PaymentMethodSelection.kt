package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection

import android.os.Bundle
import com.cyletec.PaymentMethodSelectionDialog
import com.cyletec.ProductType

/**
 * Route to the payment method selection dialog.
 */
object PaymentMethodSelection {

    object Target {

        @JvmStatic
        fun create(requestKey: String, isEasyRide: Boolean, isMyRide: Boolean): PaymentMethodSelectionDialog {
            val scope = when {
                isEasyRide -> ProductType.EASY_RIDE
                isMyRide -> ProductType.MY_RIDE
                else -> ProductType.DEFAULT
            }
            return PaymentMethodSelectionDialog().apply {
                arguments = Bundle().apply {
                    putString("ARG_REQUEST_KEY", requestKey)
                    putSerializable("ARG_PAYMENT_METHOD_SCOPE", scope)
                }
            }
        }

        @JvmStatic
        fun getFragmentTag(): String = PaymentMethodSelectionDialog.className
    }
}
