/*
 * Shows the summary of a park-and-rail purchase in a bottom sheet and lets the user confirm it.
 * Most state comes from the purchase process view model that the sheet shares with its caller.
 * When that process's state machine reaches Prebooked, onCreate turns the prebooking response into
 * summary rows in a local state holder, and the list in onViewCreated collects them; the same
 * state fills the price-changed status box. The confirm button follows canProceed and passes the
 * quick-buy and biometric checkbox values to confirmPurchase. PurchaseCompleted dismisses the
 * sheet, and the two biometrics fragment results abort the biometric step.
 */
package com.cyletec

import com.cyletec.RoundedBackgroundDecoration as BackgroundDecoration
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationPriceModel
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull

class PurchaseConfirmationFragment2 : BaseBottomSheetDialogFragment<PurchaseConfirmBinding>() {
    override fun getContentLayoutId() = R.layout.dialog_purchase_confirmation

    /**
     * Built with the activity as owner under a key made of a fixed prefix and the view model's
     * canonical class name.
     */
    private val paymentViewModel: ParkAndRailLoggedInPurchaseProcessViewModel by ScopedViewModelLazy(
        "${ScopedViewModelLazy.KEY_PREFIX}.SCOPED:${ParkAndRailLoggedInPurchaseProcessViewModel::class.java.canonicalName}",
        ParkAndRailLoggedInPurchaseProcessViewModel::class,
        { requireActivity() },
        { defaultViewModelProviderFactory }
    )

    /**
     * Fragment-scoped holder of the summary rows. onCreate writes it and the list collector in
     * onViewCreated reads it, so rows built before the view exists still reach the adapter.
     */
    private val priceViewModel: StateHolderModel by viewModels()

    private val tracker: Tracker by lazy { Tracker.DEFAULT_CONFIG.get(requireContext()) }

    override fun getScrollView(): View? =
        binding.scrollView

    /**
     * The sheet can be cancelled only while the process reports canProceed as true.
     */
    override fun isCancelable(): Boolean = paymentViewModel.canProceed.value

    /**
     * The also block sees canProceed before the negation. So the cancel click is tracked exactly
     * when canProceed is false, and in that case the method returns true.
     */
    override fun isNotCancelable(): Boolean =
        !(paymentViewModel.canProceed.value).also {
            if (!it) {
                tracker.trackClick(
                    TrackingClick(
                        name = "Abbrechen",
                        screen = TrackingScreen(cat = "Kauf bestätigen")
                    )
                )
            }
        }

    /**
     * The close button records the same cancel click as isNotCancelable, after the base class has
     * handled the close.
     */
    override fun onCloseClicked() {
        super.onCloseClicked()
        tracker.trackClick(
            TrackingClick(
                name = "Abbrechen",
                screen = TrackingScreen(cat = "Kauf bestätigen")
            )
        )
    }

    override fun getTitle(): String? =
        getString(R.string.label_confirm_purchase)

    override fun isHideable(): Boolean = true

    override fun createViewBinding(view: View) = PurchaseConfirmBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sheet opens as the process starts; its prebooking answers later, and the summary is
        // fed once the process is Prebooked (until then the list collector filters the null out).
        collectWhenStarted(paymentViewModel.stateMachine.filterIsInstance<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked>(), null) { state ->
            val response = state.prebookParkingResponse
            // Converted once so that both rows below carry the same price.
            val price: PriceModel = response.price.toPriceModel()
            // The parking row comes first, with number plate and price, then a summation row built
            // from that price and an empty list.
            priceViewModel.state.value = listOf(
                ParkAndRailItem(
                    numberPlate = response.numberPlate,
                    price = price
                ),
                TicketSummationSummaryItem(
                    TicketSummationPriceModel(price, emptyList())
                )
            )
        }

        // Both biometrics results abort the biometric step in the process; the bundle is ignored.
        setFragmentResultListener(REQUEST_KEY_BIOMETRICS_ABORTED) { _, _ ->
            paymentViewModel.abortBiometricAuth()
        }
        setFragmentResultListener(REQUEST_KEY_BIOMETRICS_NOT_SET_UP) { _, _ ->
            paymentViewModel.abortBiometricAuth()
        }

        val transportHintScreen = TrackingScreen("Information Kauf bestätigen")
        // Unlike the companion keys, this key puts a dot between the canonical name and its
        // suffix. Each result is handed to TransportHintDialogs with the screen above.
        setFragmentResultListener(
            "${PurchaseConfirmationFragment2::class.java.canonicalName}.REQUEST_KEY_TRANSPORT_HINT_DIALOG",
        ) { requestKey, result ->
            TransportHintDialogs.handleDialogResult(requireContext(), transportHintScreen, requestKey, result)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, not only on the first showing.
        tracker.trackScreenTransition(TrackingScreen("Kauf bestätigen"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val quickBuyCheckbox = binding.quickBuyCheckbox
        val confirmButton = binding.confirmPurchaseButton
        val biometricCheckbox: SbbCheckbox = binding.biometricAuthCheckbox
        val statusBox: StatusBoxView = binding.priceChangedStatusBox
        val cornerRadius = resources.getDimension(R.dimen.dp16)

        // Only the right-hand corners are rounded; the left ones stay square.
        binding.purchaseInfo.setCornerRadii(
            topLeft = 0f,
            topRight = cornerRadius,
            bottomRight = cornerRadius,
            bottomLeft = 0f
        )

        // The adapter starts empty and gets every row from the priceViewModel collector below.
        val adapter = SummationAdapter(mutableListOf(), summaryListener)
        val ridesRecyclerView: RecyclerView = binding.offerSummationList
        ridesRecyclerView.adapter = adapter

        ridesRecyclerView.addItemDecoration(
            BackgroundDecoration(requireContext()).apply {
                // The offset is the negative of the same 16dp radius used for purchaseInfo's
                // corners.
                verticalOffset = -cornerRadius
            }
        )

        val divider =
            SectionDividerDecoration(R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp)
        ridesRecyclerView.addItemDecoration(divider)

        val chevronItemDecoration = ChevronItemDecoration(
            requireContext()
        ) {
            // A chevron needs a following item. With 3 items, position 2 gets none because 3 > 3
            // is false.
            adapter.itemCount > it + 1
        }

        ridesRecyclerView.addItemDecoration(chevronItemDecoration)

        viewLifecycleOwner.collectWhenStarted(priceViewModel.state.filterNotNull(), null) { state ->
            val data = state as List<*>
            adapter.replaceItems(data)
            binding.purchaseInfo.isVisible = data.any { it is ParkAndRailItem }
        }
        // The offer's title and parking time, which the offer hands to the process as it starts.
        paymentViewModel.purchase.purchaseInfo?.let { binding.purchaseInfo.bindInfo(it, false) }

        // The prebooking's price-changed message, once it arrives (as the summary above).
        viewLifecycleOwner.collectWhenStarted(paymentViewModel.stateMachine.filterIsInstance<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked>(), null) { state ->
            val statusMessageDto: StatusMessageDto? = state.prebookParkingResponse.priceChangedStatusMessage
            if (statusMessageDto != null) {
                statusBox.isVisible = true
                statusBox.bindStatusMessage(statusMessageDto.toStatusMessageModel(), null)
            }
        }

        // A payment in flight after a confirm with the quick-buy choice: the choice is stored
        // (confirmPurchase), so the checkbox is locked on with the registration notice.
        viewLifecycleOwner.collectWhenStarted(paymentViewModel.isLoading, null) { loading ->
            if (loading && paymentViewModel.purchaseOptions.isQuickBuyEnabled()) {
                binding.quickBuyCheckbox.isEnabled = false
                binding.quickBuyCheckbox.isChecked = true
                binding.quickBuyCheckbox.setDescription(getString(R.string.register_one_click_purchase_notice))
            }
        }

        // The same canProceed flow drives isCancelable, which explains the parameter name.
        viewLifecycleOwner.collectWhenStarted(paymentViewModel.canProceed, null) { cancelable ->
            binding.confirmPurchaseButton.isEnabled = cancelable
        }
        // Only missing hardware counts as unavailable. Other canAuthenticate results, such as no
        // enrolled biometrics, still show the checkbox.
        val isBiometricAvailable =
            BiometricManager.from(requireContext()).canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

        // This is the initial state from the stored option; the loading collector above may later
        // lock it on.
        quickBuyCheckbox.isChecked = paymentViewModel.purchaseOptions.isQuickBuyEnabled()

        // Checked only when the option is stored and hardware exists. Changes are written to
        // purchaseOptions at once, while quick buy is only read at confirm time.
        val canUseQuickPurchase = paymentViewModel.purchaseOptions.isBiometricAuthEnabled() && isBiometricAvailable
        biometricCheckbox.isVisible = isBiometricAvailable
        biometricCheckbox.isChecked = canUseQuickPurchase
        biometricCheckbox.checkedChangeListeners.add { isChecked ->
            paymentViewModel.purchaseOptions.setBiometricAuthEnabled(isChecked)
        }

        // Both checkbox values are read when the click happens, not when the listener is set.
        confirmButton.setDebouncedClickListener {
            paymentViewModel.confirmPurchase(
                biometricAuthEnabled = biometricCheckbox.isChecked,
                oneClick = quickBuyCheckbox.isChecked
            )
        }

        // The quick-buy option names the payment method it buys with; it stays hidden until one
        // is selected.
        viewLifecycleOwner.collectWhenStarted(paymentViewModel.selectedPaymentMethod, null) { method ->
            with(binding.quickBuyCheckbox) {
                // When no method is selected, the notice text is still set, but the checkbox stays
                // hidden.
                isVisible = method != null
                if (method == null) {
                    setDescription(context.getString(R.string.register_one_click_purchase_snackbar_info))
                } else {
                    setIcon(method.iconResId)
                    setDescription(method.mainLine)
                }
            }
        }

        // The end of the purchase closes the sheet.
        viewLifecycleOwner.collectLatestWhenStarted(
            paymentViewModel.stateMachine.filterIsInstance<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted>(), null
        ) {
            // collectLatest is used, so any PurchaseCompleted emission closes the sheet.
            dismiss()
        }
    }

    /** The summary rows' notification actions open with this sheet's tracking screen (kind 0). */
    private val summaryListener: TicketPurchaseConfirmationListener =
        TicketPurchaseConfirmationListener(this, 0)

    /**
     * The keys append their suffix directly to the canonical name, with no separator.
     */
    companion object {
        @JvmField
        val CANONICAL_NAME: String = PurchaseConfirmationFragment2::class.java.canonicalName

        val REQUEST_KEY_BIOMETRICS_ABORTED = "${CANONICAL_NAME}REQUEST_KEY_BIOMETRICS_ABORTED"
        val REQUEST_KEY_BIOMETRICS_NOT_SET_UP =
            "${CANONICAL_NAME}REQUEST_KEY_BIOMETRICS_NOT_SET_UP"
    }
}
