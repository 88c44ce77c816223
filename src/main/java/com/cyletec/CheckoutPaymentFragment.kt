package com.cyletec

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ch.datatrans.payment.paymentmethods.Card
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel

/**
 * Stand-in for the checkout payment step's base screen, written from what its subclasses
 * (PrebookingFragment, PrebookingSubtitleDialog) and its callers use: the checkout view model each
 * subclass provides, the loading subtitle, the guest purchase and the result request keys.
 */
abstract class CheckoutPaymentFragment<VM> : Fragment() {

    /**
     * String resource of the subtitle shown while the checkout is loading.
     */
    abstract val subtitleResId: Int

    abstract fun getCheckoutViewModel(): InternationalCheckoutViewModel

    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * The guest pays with the given method; a Datatrans card, when one was entered, travels with
     * the confirmed state.
     */
    fun purchaseAsGuest(paymentMethodType: PaymentMethodType, card: Card?) {
        val viewModel = getCheckoutViewModel()
        viewModel.logger.log("PurchaseProcess: purchaseAsGuest()")
        viewModel.selectedGuestPaymentType = paymentMethodType
        val creditCard = card?.let {
            CreditCardInformation(paymentMethodType, it.number, it.expiryDate.month, it.expiryDate.year, it.cvv, it.cardholder)
        }
        viewModel.transitionTo(PurchaseState.ConfirmedAsGuest(creditCard))
    }

    companion object {
        @JvmField
        val canonicalClassName: String = CheckoutPaymentFragment::class.java.canonicalName!!

        @JvmField
        val requestKeyBiometricsAborted = "$canonicalClassName.REQUEST_KEY_BIOMETRICS_ABORTED"

        @JvmField
        val requestKeyChangePaymentMethodInProcess = "$canonicalClassName.REQUEST_KEY_CHANGE_PAYMENT_METHOD_IN_PROCESS"

        @JvmField
        val requestKeyConfirmPaymentMethodChangeDialog = "$canonicalClassName.REQUEST_KEY_CONFIRM_PAYMENT_METHOD_CHANGE_DIALOG"

        @JvmField
        val requestKeyDatatransAuthErrorDialog = "$canonicalClassName.REQUEST_KEY_DATATRANS_AUTH_ERROR_DIALOG"

        @JvmField
        val requestKeyDuplicateTicket = "$canonicalClassName.REQUEST_KEY_DUPLICATE_TICKET"

        @JvmField
        val requestKeyErrorDialog = "$canonicalClassName.REQUEST_KEY_ERROR_DIALOG"

        @JvmField
        val requestKeyPaymentMethodChangeVerificationErrorDialog = "$canonicalClassName.REQUEST_KEY_PAYMENT_METHOD_CHANGE_VERIFICATION_ERROR_DIALOG"

        @JvmField
        val requestKeyPaymentRegistrationFailed = "$canonicalClassName.REQUEST_KEY_PAYMENT_REGISTRATION_FAILED"

        @JvmField
        val requestKeySelectOtherPaymentMethodDialog = "$canonicalClassName.REQUEST_KEY_SELECT_OTHER_PAYMENT_METHOD_DIALOG"

        @JvmField
        val requestKeySelectPaymentMethodAndBuy = "$canonicalClassName.REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_BUY"

        @JvmField
        val requestKeyTermsAndConditions = "$canonicalClassName.REQUEST_KEY_TERMS_AND_CONDITIONS"

        @JvmField
        val requestKeyTicketInPastDialog = "$canonicalClassName.REQUEST_KEY_TICKET_IN_PAST_DIALOG"

        @JvmField
        val requestKeyTwintNotInstalledDialog = "$canonicalClassName.REQUEST_KEY_TWINT_NOT_INSTALLED_DIALOG"
    }
}
