package com.cyletec
import com.cyletec.PaymentMethodAddFragment as PaymentMethodAddFragment2

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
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
        // A voucher is entered in its own sheet, which registers it on the view model this picker
        // shares with its parent: shown beside the picker, the sheet has that parent too.
        if (paymentMethodType == PaymentMethodType.VOUCHER) {
            val sheet = AddVoucherDialogFragment()
            sheet.arguments = Bundle().apply { putString("ARG_REQUEST_CODE", AddVoucherDialogFragment.TAG) }
            FragmentUtils.showDialog(origin, sheet, AddVoucherDialogFragment.TAG)
            return
        }
        origin.getViewModel().register(
            paymentMethodType,
            null
        )
    }

    /**
     * The shared credit-card row of the picker (type 23): the credit card form with the picker's
     * allowed methods, role id and scope. Under a BaseDialogFragment2 parent the form is shown
     * directly; otherwise it opens in the parent anchored to the parent's header, and nothing
     * happens if the parent, its view or the header is missing (TypedWrapperLibrary's
     * openPaymentMethodDialog over the picker's standing members).
     */
    override fun onPaymentMethodClick() {
        val origin = value as PaymentMethodAddFragment2
        if (origin.parentFragment is BaseDialogFragment2<*>) {
            val fragment = CreditCardPaymentFragment()
            val bundle = Bundle()
            // These keys must match the ones CreditCardPaymentFragment reads.
            bundle.putParcelable("ARG_ALLOWED_DATATRANS_CREDIT_CARD_IDENTIFIERS", origin.allowedMethods.value as AllowedPaymentMethodsPerRole?)
            bundle.putString("ARG_ROLE_ID", origin.requestKey.value as String?)
            bundle.putSerializable("ARG_PAYMENT_METHOD_SCOPE", origin.resultKeyLazy.value as java.io.Serializable?)
            fragment.arguments = bundle
            origin.replaceWithTransitions(fragment, CreditCardPaymentFragment.CANONICAL_NAME)
            return
        }
        val header = origin.parentFragment?.view?.findViewById<ProfileHeaderView>(ViewIds.header) ?: return
        val fragment = PaymentMethodAddCreditCardFragment()
        val bundle = Bundle()
        bundle.putParcelable("ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE", origin.allowedMethods.value as AllowedPaymentMethodsPerRole?)
        bundle.putString("ARG_ROLE_ID", origin.requestKey.value as String?)
        bundle.putSerializable("ARG_PAYMENT_METHOD_SCOPE", origin.resultKeyLazy.value as java.io.Serializable?)
        fragment.arguments = bundle
        origin.replaceInParentFragment(fragment, PaymentMethodAddCreditCardFragment.CANONICAL_NAME, listOf(header))
    }
}
