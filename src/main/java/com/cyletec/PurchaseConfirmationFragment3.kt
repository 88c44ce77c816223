package com.cyletec
import com.cyletec.collectWhenStarted as collectState
import com.cyletec.RoundedBackgroundDecoration as BackgroundDecoration
import androidx.fragment.app.setFragmentResultListener

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.biometric.BiometricManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationModel
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.ConfirmPurchaseClickHandler
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel

import kotlinx.coroutines.flow.filterNotNull

/**
 * Purchase confirmation sheet. While a payment is processing, it cannot be cancelled or closed
 * by touching outside it.
 */
class PurchaseConfirmationFragment3 : BaseBottomSheetDialogFragment<PurchaseConfirmBinding>() {

    override fun getScrollView(): View {
        return viewBinding.scrollView
    }

    companion object {
        @JvmField
        val CLASS_NAME: String = PurchaseConfirmationFragment3::class.java.canonicalName

        /** The tag the Java callers show and find this sheet under: its canonical name. */
        @JvmField
        val TAG: String = CLASS_NAME

        /** Request key of the biometric authentication error dialogs that CompositeHandler shows. */
        @JvmField
        val ERROR_REQUEST_KEY: String = "${CLASS_NAME}REQUEST_KEY_ERROR"

        /**
         * Both keys are prefixed with the canonical class name so they do not collide with result
         * keys of other fragments. Senders must use these exact strings.
         */
        val BIOMETRICS_ABORTED_KEY: String = "${CLASS_NAME}REQUEST_KEY_BIOMETRICS_ABORTED"
        val BIOMETRICS_NOT_SET_UP_KEY: String = "${CLASS_NAME}REQUEST_KEY_BIOMETRICS_NOT_SET_UP"
    }

    // View model shared within the purchase process scope (as B2BPaymentSelectionDialog holds it)
    val paymentProcessViewModel: LoggedInPurchaseProcessViewModel by ScopedViewModelLazy(
        "${ScopedViewModelLazy.KEY_PREFIX}.SCOPED:${LoggedInPurchaseProcessViewModel::class.java.canonicalName}",
        LoggedInPurchaseProcessViewModel::class,
        { requireActivity() },
        { defaultViewModelProviderFactory }
    )
    /** The summary rows of the ticket variant (traveler rows, then the price summary). */
    private val priceViewModel: StateHolderModel by viewModels()

    override fun createViewBinding(view: View): PurchaseConfirmBinding {
        return PurchaseConfirmBinding.bind(view)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_purchase_confirmation
    }

    override fun getTitle(): String {
        return getString(R.string.label_confirm_purchase)
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    /**
     * This is the inverse of isCancelable. Each call that finds the sheet locked also records a
     * cancel click.
     */
    override fun isNotCancelable(): Boolean {
        val isNotCancelable = !paymentProcessViewModel.processingIndicatorFlow.value
        if (isNotCancelable) {
            tracker.trackClick(
                TrackingClick(
                    "Abbrechen",
                    TrackingScreen("Kauf best\u00e4tigen")
                )
            )
        }
        return isNotCancelable
    }

    private val tracker: Tracker by lazy { Tracker.DEFAULT_CONFIG.get(requireContext()) }
    override fun dismissIfCancelable() {
        super.dismissIfCancelable()
        tracker.trackClick(
            TrackingClick(
                "Abbrechen",
                TrackingScreen("Kauf best\u00e4tigen")
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no ticket variant, the summation model is null and update receives null with an
        // empty list.
        val ticketVariant: TicketVariantDto? = paymentProcessViewModel.purchaseData.ticketVariant
        val summationModel: TicketSummationModel? = ticketVariant?.toSummationModel(false)
        // One traveler row per traveler, then the price summary (the rows SummationAdapter shows).
        priceViewModel.state.value = summationModel?.let { model ->
            model.travelers.map { TravelerItem(it, paymentProcessViewModel.purchaseData.validFromNowTicket) } +
                TicketSummationSummaryItem(model.summary)
        }
        // Aborting biometrics and having no biometrics set up both reset the purchase in the same
        // way.
        setFragmentResultListener(BIOMETRICS_ABORTED_KEY) { _, _ ->
            paymentProcessViewModel.resetPurchase()
        }
        setFragmentResultListener(BIOMETRICS_NOT_SET_UP_KEY) { _, _ ->
            paymentProcessViewModel.resetPurchase()
        }
        val trackingScreen = TrackingScreen("Information Kauf best\u00e4tigen")
        // This key has a dot before the suffix, unlike the companion keys. Whoever posts the
        // transport hint result must build the same string.
        val transportHintRequestKey = PurchaseConfirmationFragment3::class.java.canonicalName + ".REQUEST_KEY_TRANSPORT_HINT_DIALOG"
        val context: Context = requireContext()
        setFragmentResultListener(transportHintRequestKey) { requestKey, result ->
            TransportHintDialogs.handleDialogResult(context, trackingScreen, requestKey, result)
        }
    }

    override fun isCancelable(): Boolean {
        return paymentProcessViewModel.processingIndicatorFlow.value
    }

    /**
     * Every dismissal resets the purchase, including the one at the end of the purchase.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        paymentProcessViewModel.resetPurchase()
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenTransition(
            TrackingScreen("Kauf best\u00e4tigen"),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        val checkbox: SbbCheckbox = binding.biometricAuthCheckbox
        // The same dp16 value is used for the preview card's corner radii and, negated, as the
        // background decoration's top offset, so changing the dimension moves both.
        val topMargin = resources.getDimension(R.dimen.dp16)
        binding.purchaseInfo.setCornerRadii(0f, topMargin, topMargin, 0f, 0f)

        val summationAdapter = SummationAdapter(mutableListOf(), ticketVariantAdapterListener)

        val recyclerView: RecyclerView = binding.offerSummationList
        recyclerView.adapter = summationAdapter
        val backgroundDecoration = BackgroundDecoration(requireContext())
        backgroundDecoration.verticalOffset = -topMargin
        recyclerView.addItemDecoration(backgroundDecoration)
        val dividerDecoration = SectionDividerDecoration(R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp)
        recyclerView.addItemDecoration(dividerDecoration)
        // A row gets a chevron when another row follows it.
        val chevronDecoration = ChevronItemDecoration(requireContext()) { position ->
            summationAdapter.itemCount > position + 1
        }
        recyclerView.addItemDecoration(chevronDecoration)
        // Null summation lists are dropped, so the adapter keeps the last list submitted.
        viewLifecycleOwner.collectState(priceViewModel.state.filterNotNull()) {
            summationAdapter.replaceItems(it as List<*>)
        }
        // The head of the sheet: what is bought and the payment method it is paid with (the
        // collector kind 13 of TicketingCoroutineLibrary).
        viewLifecycleOwner.collectState(paymentProcessViewModel.paymentMethodSummaryFlow) {
            binding.purchaseInfo.bindInfo(it, true)
        }
        // The processing collector below also writes the button's isEnabled. Whichever flow
        // emitted last decides the button state.
        viewLifecycleOwner.collectState(paymentProcessViewModel.uiStateFlow) {
            viewBinding.confirmPurchaseButton.isEnabled = it == LoggedInPurchaseProcessViewModel.ButtonState.ENABLED
        }
        // This keeps outside-touch cancelling in step with the processing state after the sheet is shown.
        viewLifecycleOwner.collectState(paymentProcessViewModel.processingIndicatorFlow) {
            dialog?.setCanceledOnTouchOutside(it)
        }
        viewLifecycleOwner.collectState(paymentProcessViewModel.processingFlow) {
            binding.confirmPurchaseButton.isEnabled = !it
        }
        binding.quickBuyCheckbox.isChecked = paymentProcessViewModel.biometricHelper.isQuickBuyEnabled()
        val context: Context = requireContext()
        val biometricStatus = BiometricManager.from(context).canAuthenticate()
        // Only status 12 hides the extend-preview option.
        val biometricsAvailable = biometricStatus != 12
        checkbox.visibility = if (biometricsAvailable) View.VISIBLE else View.GONE
        // The checkbox can show unchecked while the stored preference stays true, because it also
        // needs biometrics.
        checkbox.isChecked = paymentProcessViewModel.biometricHelper.isBiometricAuthEnabled() && biometricsAvailable
        // The listener is added after the initial isChecked assignment, so that assignment does
        // not write the forced value back into the preferences.
        checkbox.checkedChangeListeners.add { isChecked ->
            paymentProcessViewModel.biometricHelper.setBiometricAuthEnabled(isChecked)
        }
        binding.confirmPurchaseButton.setDebouncedClickListener {
            ConfirmPurchaseClickHandler(this, binding).invoke(binding.confirmPurchaseButton)
        }
        // The end of the purchase (or a session sent back to the tickets) dismisses the sheet, and
        // onDismiss then resets the purchase.
        viewLifecycleOwner.collectState(paymentProcessViewModel.goToTickets) {
            dismiss()
        }
    }

    /** The summary rows' notification actions open with this sheet's tracking screen (kind 1). */
    private val ticketVariantAdapterListener = TicketPurchaseConfirmationListener(this, 1)
}
