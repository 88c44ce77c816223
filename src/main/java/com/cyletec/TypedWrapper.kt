package com.cyletec
import com.cyletec.PaymentMethodAddFragment as PaymentMethodAddFragment2

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

/**
 * Multi-purpose holder whose behaviour depends on [type]; [value] holds the wrapped object.
 * The app builds it as the payment-method picker listener of PaymentMethodAddFragment (type 23);
 * its library roles are in TypedWrapperLibrary.
 */
class TypedWrapper(@JvmField var value: Any?, @JvmField val type: Int) : PaymentMethodsFragment2 {

    override fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType) {
        val origin = value as PaymentMethodAddFragment2
        // Only voucher selection is tracked.
        if (paymentMethodType == PaymentMethodType.VOUCHER) {
            val tracker = origin.paymentMethodScope.value as Tracker
            val screen = TrackingScreen("Zahlungsmittel erfassen")
            val click = TrackingClick("Gutschein erfassen", screen)
            tracker.trackClick(click)
        }
        // The error-result listener is registered before the view model hears of the selection, so
        // it is already in place when the selection runs.
        // The failed-registration error dialog answers 1 for a retry of the same registration; any
        // other answer just closes it.
        FragmentResultHandler.registerResultListener(
            origin,
            PaymentMethodAddFragment2.REQUEST_KEY_ERROR
        ) { _: String, result: Bundle ->
            if (result.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                origin.getViewModel().register(paymentMethodType, null)
            }
        }
        origin.getViewModel().register(
            paymentMethodType,
            null
        )
    }
}
