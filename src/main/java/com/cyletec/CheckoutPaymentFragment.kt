package com.cyletec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ch.datatrans.payment.paymentmethods.Card
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutTicketsOverviewView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutTripOverviewView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.PurchaseResultData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelection

/**
 * Stand-in for the checkout payment step's base screen, written from what its subclasses
 * (PrebookingFragment, PrebookingSubtitleDialog) and its callers use: the checkout view model each
 * subclass provides, the loading subtitle, the guest purchase and the result request keys, with
 * the result listeners (CheckoutResultListener) and event collectors (PurchaseFlowLambda) it
 * registers and the members they call. Its screen (fragment_stepbystep_checkout) shows the
 * prebooking (the loading subtitle until it is there, or its error), its route offers and tickets
 * (the checkout's own overview views) and the buy button.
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
     * The step-by-step flow's shared purchase view model, scoped to the parent fragment as the
     * offer fragments (BaseTicketOfferFragment.offerViewModel) reach it: the checkout is added
     * beside them in the same parent.
     */
    fun getTicketingViewModel(): TicketPurchaseViewModel =
        when (val parent = requireParentFragment()) {
            // The step-by-step container holds the flow's view model itself (as the offer
            // fragments read it).
            is ExploreContainerFragment -> parent.getViewModel()
            else -> ViewModelProvider(parent)[TicketPurchaseViewModel::class.java]
        }

    /**
     * The checkout's dialogs answer under the request keys below; each result goes to its
     * CheckoutResultListener kind, and the view model's events to their PurchaseFlowLambda
     * collectors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listOf(
            requestKeyPaymentRegistrationFailed to 0,
            requestKeyDuplicateTicket to 1,
            requestKeyTicketInPastDialog to 2,
            requestKeyErrorDialog to 3,
            requestKeySelectOtherPaymentMethodDialog to 4,
            requestKeyBiometricsAborted to 5,
            requestKeyTwintNotInstalledDialog to 6,
            requestKeyDatatransAuthErrorDialog to 7,
            requestKeyChangePaymentMethodInProcess to 9,
            requestKeySelectPaymentMethodAndBuy to 11,
            requestKeyConfirmPaymentMethodChangeDialog to 12,
            requestKeyTermsAndConditions to 15,
        ).forEach { (requestKey, kind) ->
            FragmentResults.setResultListener(this, requestKey, CheckoutResultListener(this, kind))
        }
        val viewModel = getCheckoutViewModel()
        LifecycleCollector.collect(this, viewModel.purchaseResult, null, PurchaseFlowLambda(this, null, 0))
        LifecycleCollector.collect(this, viewModel.reset, null, PurchaseFlowLambda(this, null, 3))
        LifecycleCollector.collect(this, viewModel.error, null, PurchaseFlowLambda(this, null, 4))
        // With biometric confirmation on, a prebooked purchase waits in BiometricAuthentication for
        // the confirm event: the user's biometrics are asked for; recognised, the purchase is
        // confirmed; an error shows the checkout's authentication error, whose answer returns the
        // purchase to Prebooked (CheckoutResultListener kind 5).
        LifecycleCollector.collect(this, viewModel.confirm, null) { _ ->
            val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    viewModel.updatePurchaseState(PurchaseState.Confirmed)
                }

                override fun onAuthenticationError(errorCode: Int, message: CharSequence) {
                    TicketActionHandler(this@CheckoutPaymentFragment, 0).onAuthError(message.toString())
                }
            })
            prompt.authenticate(
                BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.label_buyticket)).setNegativeButtonText(getString(R.string.cancel)).build(),
            )
        }
        // A completed purchase (PurchaseStateMachine emits its result data on navigation) opens
        // the confirmation; the null that GO_TO_TICKETS emits opens nothing.
        LifecycleCollector.collect(this, viewModel.navigation, null) { result ->
            (result as PurchaseResultData?)?.let { showPurchaseConfirmation(it) }
        }
    }

    /**
     * The confirmation of a completed purchase, by the flow's scenario: the explore flow shows the
     * confirmation sheet, the timetable flow the confirmation screen; both over the activity, with
     * the dossier, the purchase session and the confirmation of the result.
     */
    fun showPurchaseConfirmation(data: PurchaseResultData) {
        val host = getTicketingViewModel()
        val arguments = Bundle().apply {
            putString("ARG_DOSSIER_ID", data.dossierId)
            putString("ARG_PURCHASE_SESSION_ID", host.purchaseSessionId)
            putParcelable("ARG_CONFIRMATION_DTO", data.confirmation)
        }
        val activity = requireActivity() as SbbBaseActivity
        when (host.getScenario()) {
            Scenario.EXPLORE -> SbbBaseActivity.showFragment(
                activity,
                PurchaseConfirmationDialogFragment().also { it.arguments = arguments },
                PurchaseConfirmationDialogFragment.TAG,
            )
            Scenario.TIMETABLE -> SbbBaseActivity.showFragment(
                activity,
                PurchaseConfirmationFragment().also { it.arguments = arguments },
                PurchaseConfirmationFragment.TAG,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stepbystep_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getCheckoutViewModel()
        val status = view.findViewById<TextView>(R.id.checkoutStatus)
        val title = view.findViewById<TextView>(R.id.checkoutTitle)
        val subtitle = view.findViewById<TextView>(R.id.checkoutSubtitle)
        val routeOffer = view.findViewById<CheckoutTripOverviewView>(R.id.checkoutRouteOffer)
        val additionalOffer = view.findViewById<CheckoutTripOverviewView>(R.id.checkoutAdditionalOffer)
        val tickets = view.findViewById<CheckoutTicketsOverviewView>(R.id.checkoutTickets)
        val buyButton = view.findViewById<View>(R.id.buyButton)
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.prebookedState, null) { state ->
            val prebooked = state.data as CheckoutPrebooked?
            // The loading subtitle while the prebooking runs, its error when it failed.
            status.isVisible = prebooked == null
            status.text = if (state is ErrorResult) state.exception.localizedMessage else getString(subtitleResId)
            listOf(title, subtitle, routeOffer, tickets, buyButton).forEach { it.isVisible = prebooked != null }
            additionalOffer.isVisible = prebooked?.additionalOffer != null
            if (prebooked != null) {
                title.text = prebooked.journey.title
                subtitle.text = prebooked.journey.subtitle
                routeOffer.bindOffer(prebooked.journey.routeOffer)
                prebooked.additionalOffer?.let { additionalOffer.bindOffer(it) }
                tickets.bindTicketGroup(prebooked.ticketGroup)
            }
        }
        buyButton.setOnClickListener { buy() }
    }

    /**
     * The buy button: a logged-in user buys with the product's payment method, or first picks
     * one (its result starts the purchase, CheckoutResultListener kind 11); a guest picks the
     * payment method on the total price sheet, which buys as guest. Only a prebooked purchase is
     * bought.
     */
    fun buy() {
        val viewModel = getCheckoutViewModel()
        if (viewModel.purchaseState.value !is PurchaseState.Prebooked) return
        val session = viewModel.accountSession
        if (viewModel.isInternational) {
            if (session.getPaymentMethod(viewModel.pendingTickets) == null) {
                showTermsAndConditions(requestKeySelectPaymentMethodAndBuy)
            } else {
                viewModel.purchaseAsLoggedInUser(session.isQuickBuyEnabled(), session.isBiometricAuthEnabled(), viewModel.selectedPaymentMethod)
            }
        } else {
            prefetchPaymentData()
            val sheet = TotalPriceFragment().apply {
                arguments = Bundle().apply { putParcelable(TotalPriceFragment.TOTAL_PRICE_ARG, viewModel.getPrice()) }
            }
            FragmentUtils.addFragment(this, sheet, TotalPriceFragment::class.java.canonicalName!!)
        }
    }

    /**
     * Loads the guest payment methods of the flow again (a no-op once they are loaded) and
     * refreshes the logged-in user's payment method info.
     */
    fun prefetchPaymentData() {
        getTicketingViewModel().loadAllowedPaymentMethods(requireContext())
        getCheckoutViewModel().refreshPaymentMethodInfo()
    }

    /**
     * Opens the payment method selection for the checkout's product; its result (KEY_RESULT_CODE,
     * KEY_RESULT_SELECTED_PAYMENT_METHOD) comes back under requestKey.
     */
    fun showTermsAndConditions(requestKey: String) {
        val dialog = PaymentMethodSelection.Target.create(requestKey, false, false)
        dialog.requireArguments().putSerializable("ARG_PAYMENT_METHOD_SCOPE", getCheckoutViewModel().pendingTickets)
        FragmentUtils.showDialog(this, dialog, PaymentMethodSelection.Target.getFragmentTag())
    }

    /**
     * Pops the back stack of the manager that holds the checkout's parent.
     */
    fun popHostBackStack() {
        requireParentFragment().parentFragmentManager.popBackStack()
    }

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
        val TAG: String = canonicalClassName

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
