package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection

import android.os.Bundle
import com.cyletec.PaymentMethodSelectionDialog
import com.cyletec.ProductType
import kotlinx.coroutines.flow.StateFlow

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

/**
 * A null value gives false.
 */
fun StateFlow<*>.isB2B(): Boolean = value is SelectedPaymentMethod.B2B

/**
 * Throws on a null value and fails the cast on a non-B2B value, so check isB2B first.
 */
fun StateFlow<*>.asB2B(): SelectedPaymentMethod.B2B = value!! as SelectedPaymentMethod.B2B
