package com.cyletec
import com.cyletec.collectWhenStarted as collectState
import com.cyletec.RoundedBackgroundDecoration as BackgroundDecoration
import androidx.fragment.app.setFragmentResultListener

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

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
 * Purchase confirmation sheet. While mayLeave is false, it cannot be cancelled or closed by
 * touching outside it.
 */
class PurchaseConfirmationFragment3 : BaseBottomSheetDialogFragment<DialogPurchaseConfirmationBinding>() {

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

    val paymentProcessViewModel by viewModelAssistedFactory<LoggedInPurchaseProcessViewModel> { parentFragment }
    private val biometricViewModel by viewModel<OffsetSupplier>()

    override fun createViewBinding(view: View): DialogPurchaseConfirmationBinding {
        return DialogPurchaseConfirmationBinding.bind(view)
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
        val isNotCancelable = !paymentProcessViewModel.mayLeave.value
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

    private val tracker by injectLazy<Tracker>()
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
        val ticketVariant: TicketVariantDto? = paymentProcessViewModel.purchaseState.ticketVariant
        val summationModel: TicketSummationModel? = ticketVariant?.toSummationModel(false)
        biometricViewModel.update(summationModel, listOf(), paymentProcessViewModel.purchaseState.showDisclaimer)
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
        setFragmentResultListener(transportHintRequestKey, TransportHintResultListener(context, trackingScreen))
    }

    override fun isCancelable(): Boolean {
        return paymentProcessViewModel.mayLeave.value
    }

    /**
     * Every dismissal resets the purchase, including the one triggered by
     * TicketPurchaseEffect.Finish.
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
        val checkbox: SbbCheckbox = binding.extendCheckbox
        // The same dp16 value is used for the preview card's corner radii and, negated, as the
        // background decoration's top offset, so changing the dimension moves both.
        val topMargin = resources.getDimension(R.dimen.dp16)
        binding.previewCard.setCornerRadii(0f, topMargin, topMargin, 0f, 0f)

        val summationAdapter = SummationAdapter(
            paymentProcessViewModel.purchaseState.summationModels,
            ticketVariantAdapterListener
        )

        val recyclerView: RecyclerView = binding.ticketVariantSummation
        recyclerView.adapter = summationAdapter
        val backgroundDecoration = BackgroundDecoration(requireContext())
        backgroundDecoration.verticalOffset = -topMargin
        recyclerView.addItemDecoration(backgroundDecoration)
        val dividerDecoration = SectionDividerDecoration(R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp)
        recyclerView.addItemDecoration(dividerDecoration)
        // The position passed in must be a valid adapter position, because getItem is called
        // directly.
        val chevronDecoration = ChevronItemDecoration(requireContext()) { position ->
            summationAdapter.getItem(position).needsChevron
        }
        recyclerView.addItemDecoration(chevronDecoration)
        // Null summation lists are dropped, so the adapter keeps the last list submitted.
        viewLifecycleOwner.collectState(biometricViewModel.summationItems.filterNotNull()) {
            summationAdapter.submitList(it)
        }
        // The checkingPurchase collector below also writes buyButton.isEnabled. Whichever flow
        // emitted last decides the button state.
        viewLifecycleOwner.collectState(paymentProcessViewModel.purchaseError) {
            viewBinding.buyButton.isEnabled = it == null
        }
        // This keeps outside-touch cancelling in step with mayLeave after the sheet is shown.
        viewLifecycleOwner.collectState(paymentProcessViewModel.mayLeave) {
            dialog?.setCanceledOnTouchOutside(it)
        }
        viewLifecycleOwner.collectState(paymentProcessViewModel.checkingPurchase) {
            binding.buyButton.isEnabled = !it
        }
        binding.consentCheckbox.isChecked = paymentProcessViewModel.purchasePreferences.isConsentGiven()
        val context: Context = requireContext()
        val biometricStatus = BiometricSupport.from(context).canAuthenticate()
        // Only status 12 hides the extend-preview option.
        val biometricsAvailable = biometricStatus != 12
        checkbox.visibility = if (biometricsAvailable) View.VISIBLE else View.GONE
        // The checkbox can show unchecked while the stored preference stays true, because it also
        // needs biometrics.
        checkbox.isChecked = paymentProcessViewModel.purchasePreferences.isExtendPreviewCardEnabled() && biometricsAvailable
        // The listener is added after the initial isChecked assignment, so that assignment does
        // not write the forced value back into the preferences.
        checkbox.checkedChangeListeners.add { isChecked ->
            paymentProcessViewModel.purchasePreferences.setExtendPreviewCardEnabled(isChecked)
        }
        binding.buyButton.setDebouncedClickListener(ConfirmPurchaseClickHandler(this, binding))
        viewLifecycleOwner.collectState(paymentProcessViewModel.disclaimerConfirmed) {
            binding.buyButton.setText(if (it) R.string.plan_biometrics_add_to_wallet_button_and_purchase_cta else R.string.ticketing_purchase_confirmation_buy_button_title)
        }
        // Finish dismisses the sheet, and onDismiss then resets the purchase.
        viewLifecycleOwner.collectEvents(paymentProcessViewModel.effect) {
            when (it) {
                TicketPurchaseEffect.Finish -> dismiss()
                TicketPurchaseEffect.RetryWithBiometry -> paymentProcessViewModel.retryWithBiometry()
            }
        }
    }

    /**
     * This listener is created with the fragment, but it reads paymentProcessViewModel only when
     * called.
     */
    private val ticketVariantAdapterListener = object : TicketPurchaseConfirmationListener(this@PurchaseConfirmationFragment3) {
        override fun getAuthKey() = paymentProcessViewModel.authKey
        override fun onModelActionClicked(model: SummationModel) {
            paymentProcessViewModel.handleTicketSummationAction(model.actions, model.tariffZoneRelatedData)
        }

        override fun onTransportHintClicked() {}
    }
}
