/*
 * Bottom sheet that lists payment methods from a PaymentMethodSelectionViewModel, lets the user
 * pick one, and reports the outcome to the parent fragment manager under the request key passed in
 * the arguments. A pending result bundle with code 0 is kept from creation on, and confirming
 * replaces it with code 1 plus the selected method. sendResultIfNeeded runs on dismissal; it saves
 * a confirmed choice as the default for the product scope, then delivers the result and clears it.
 * The list is set up in setupViews, either at once after a restore or when the sheet first reaches
 * the expanded state. Adding a method starts in handlePaymentMethodRoles, which shows an error
 * dialog when no role may add any.
 */
package com.cyletec
import com.cyletec.LifecycleCollector as FlowUtils
import com.cyletec.FragmentResults as FragmentResultUtils
import com.cyletec.FragmentUtils as DialogUtils
import com.cyletec.ErrorDialogFragment as ErrorDialog

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.BusinessPaymentMethod
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelectionViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

class PaymentMethodSelectionDialog : BaseBottomSheetDialogFragment<DialogPaymentMethodSelectionBinding>() {
    var isDismissed = false
    val viewModel: PaymentMethodSelectionViewModel by viewModels { createViewModelFactory(this) }
    /**
     * Starts as a code 0 result, so dismissing without confirming still delivers a result. It is
     * set to null once sent, which makes later sendResultIfNeeded calls return without sending
     * again.
     */
    var resultBundle: Bundle? = bundleOf("KEY_RESULT_CODE" to 0)
    /**
     * Always false here, so isFullWidth returns false and the dialog uses the compact layout, with
     * no confirm button and the unpadded divider.
     */
    val isFullScreen by lazy { false }
    val isVerificationEnabled by lazy { false }

    override fun getScrollView(): View = binding!!.paymentMethodsRecyclerView

    /**
     * Looks up each required child in turn and reassigns id before every lookup, so when one is
     * absent the thrown NullPointerException names the first missing view. The root itself is cast
     * to FrameLayout.
     */
    override fun createViewBinding(view: View): DialogPaymentMethodSelectionBinding {
        var id = R.id.content
        val content = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (content != null) {
            id = R.id.emptyStateAddPaymentMethodButton
            val emptyStateAddPaymentMethodButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (emptyStateAddPaymentMethodButton != null) {
                id = R.id.emptyView
                val emptyView = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (emptyView != null) {
                    id = R.id.errorView
                    val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
                    if (errorView != null) {
                        id = R.id.loadingView
                        val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id)
                        if (loadingView != null) {
                            id = R.id.paymentMethodsRecyclerView
                            val paymentMethodsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (paymentMethodsRecyclerView != null) {
                                id = R.id.selectPaymentMethodButton
                                val selectPaymentMethodButton =
                                    ViewBindings.findChildViewById<MaterialButton>(view, id)
                                if (selectPaymentMethodButton != null) {
                                    return DialogPaymentMethodSelectionBinding(
                                        view as FrameLayout,
                                        content,
                                        emptyStateAddPaymentMethodButton,
                                        emptyView,
                                        errorView,
                                        loadingView,
                                        paymentMethodsRecyclerView,
                                        selectPaymentMethodButton,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getContentLayoutId() = R.layout.dialog_payment_method_selection

    override fun getTitle(): String = getString(R.string.easyride_choose_payment_method)

    /**
     * dismissAllowingStateLoss does not throw when the fragment state has already been saved, so
     * dismiss can also run from fragment result callbacks.
     */
    override fun dismiss() {
        isDismissed = true
        dismissAllowingStateLoss()
    }

    override fun isFullWidth(): Boolean = isFullScreen

    fun confirmSelection(): Boolean {
        if (isVerificationEnabled) {
            if (!isFullWidth()) {
                binding!!.root.setEnabledRecursively(false)
                val bundle = bundleOf("KEY_RESULT_CODE" to 1)
                val selectedPaymentMethod: SelectedPaymentMethod =
                    requireNotNull(viewModel.selectedPaymentMethod.value)
                bundle.putParcelable("KEY_RESULT_SELECTED_PAYMENT_METHOD", selectedPaymentMethod)
                resultBundle = bundle
                sendResultIfNeeded()
                return true
            }
            throw IllegalArgumentException("Verification of selection in full screen mode not implemented")
        }
        // In the compact layout the confirmed method is stored as a code 1 result and the dialog
        // is dismissed, and the method returns false. onDismiss then calls sendResultIfNeeded,
        // which saves the method as the default and delivers it. requireNotNull throws
        // IllegalArgumentException when nothing is selected yet.
        if (!isFullWidth()) {
            val bundle = bundleOf("KEY_RESULT_CODE" to 1)
            val selectedPaymentMethod: SelectedPaymentMethod =
                requireNotNull(viewModel.selectedPaymentMethod.value)
            bundle.putParcelable("KEY_RESULT_SELECTED_PAYMENT_METHOD", selectedPaymentMethod)
            resultBundle = bundle
            dismiss()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result from the add payment method screen or from the activation request only
        // dismisses this dialog. The pending bundle, still code 0 unless a selection was
        // confirmed, is then sent from onDismiss.
        FragmentResultUtils.setResultListener(this, PaymentMethodAddFragment.REQUEST_ADD_PAYMENT_METHODS) { _, _ ->
            dismiss()
        }
        FragmentResultUtils.setResultListener(this, activateOevgRequestCode) { _, _ ->
            dismiss()
        }
    }

    /**
     * Dismissal ends here, so whatever result is still pending is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendResultIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the sheet records the screen again.
        Tracker.getInstance(requireContext()).trackScreen(
            TrackingScreen("Zahlungsmittel wählen"),
            null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.emptyStateAddPaymentMethodButton.setOnClickListener {
            handlePaymentMethodRoles()
        }
        // When restoring from saved state, the list is set up immediately instead of waiting for
        // the expand callback.
        if (savedInstanceState != null) {
            setupViews()
            return
        }
        // On first creation the list is set up once the sheet has settled.
        val bottomSheetDialog = dialog as BottomSheetDialog?
        if (bottomSheetDialog != null) {
            val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
            behavior?.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            // The callback unregisters itself before calling setupViews, so later
                            // expansions do not attach a second adapter or repeat the item
                            // decorations.
                            behavior.removeBottomSheetCallback(this)
                            setupViews()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                },
            )
        }
    }

    /**
     * Returns at once when nothing is pending. While verification is off, only a code 1 result
     * writes a default, and a code 0 result is forwarded unchanged. Either way the bundle goes to
     * the parent fragment manager under the ARG_REQUEST_KEY argument.
     */
    fun sendResultIfNeeded() {
        val result = resultBundle ?: return
        if (!isVerificationEnabled && result.getInt("KEY_RESULT_CODE") == 1) {
            val viewModel = viewModel
            val preferences = viewModel.paymentMethodInfoProvider
            val selectedPaymentMethod: SelectedPaymentMethod = requireNotNull(viewModel.selectedPaymentMethod.value)
            val info: PaymentMethodInfo = selectedPaymentMethod.paymentMethodInfo
            val scope = viewModel.rideMode
            // The ride mode ordinal picks the store. Ordinals 0, 1 and 5 accept any
            // PaymentMethodInfo, while 2, 3 and 4 require the B2C kind. For example, ordinal 3
            // with a B2C info goes to travelCardInfoProvider. Ordinal 3 with any other kind, or
            // any ordinal above 5, throws IllegalStateException before the result is sent.
            val ordinal = scope.ordinal
            // Each scope stores where PaymentMethodSelectionViewModel.selectPaymentMethod reads it.
            when {
                ordinal == 0 -> preferences.setDefaultPaymentMethod(info)
                ordinal == 1 -> preferences.setDefaultIpvPaymentMethod(info)
                ordinal == 2 && info is PaymentMethodInfo.B2C -> preferences.setDefaultExplorePaymentMethod(info)
                ordinal == 3 && info is PaymentMethodInfo.B2C -> viewModel.travelCardInfoProvider.setPaymentMethod(info)
                ordinal == 4 && info is PaymentMethodInfo.B2C -> viewModel.contractInfoProvider.setPaymentMethod(info)
                ordinal == 5 -> preferences.setDefaultParkAndRailPaymentMethod(info)
                else -> throw IllegalStateException("$info not allowed for $scope")
            }
        }
        val requestKey = BundleUtils.requireString("ARG_REQUEST_KEY", requireArguments())
        parentFragmentManager.setFragmentResult(requestKey, result)
        // Clearing resultBundle after delivery makes a later call, such as the one from onDismiss,
        // return early.
        resultBundle = null
    }

    fun setupViews() {
        // The adapter and divider both follow the width mode. The full width layout gets the
        // left-padded divider and a visible confirm button, and the compact layout gets the plain
        // divider and no button.
        val adapter =
            // Rows reach this dialog through the holder (selection, confirmation, the add button).
            PaymentMethodAdapter(isFullWidth(), ViewModelHolder2(this))
        val divider =
            SectionDividerDecoration(
                if (isFullWidth()) {
                    R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp
                } else {
                    R.drawable.divider_recyclerview_cloud_or_iron_horizontal
                }
            )
        // Decorations are added rather than replaced, so this block must run only once per view.
        with(binding!!.paymentMethodsRecyclerView) {
            this.adapter = adapter
            addItemDecoration(divider)
            addItemDecoration(SpacingItemDecoration(0, null, null))
        }
        binding!!.selectPaymentMethodButton.visibility = if (isFullWidth()) View.VISIBLE else View.GONE
        binding!!.selectPaymentMethodButton.setOnClickListener {
            confirmSelection()
        }
        // Both flows are collected with the view lifecycle owner, which ties collection to the
        // view rather than to the dialog fragment.
        FlowUtils.collectWhenStarted(viewLifecycleOwner, viewModel.isLoading, null) { isLoading ->
            binding!!.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        FlowUtils.collectWhenStarted(viewLifecycleOwner, viewModel.paymentMethodsFlow, null) { paymentMethods ->
            // buildItems hands the rows as List<Any>; every row it builds is a TypedIdentifiable.
            adapter.submitList(paymentMethods.filterIsInstance<TypedIdentifiable>())
            // The empty view follows the unfiltered list, so it shows only when the view model
            // emits no rows at all.
            binding!!.emptyView.visibility = if (paymentMethods.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun handlePaymentMethodRoles() {
        // Does nothing while the allowed methods are still null.
        val allowedPaymentMethodsRoles: AllowedPaymentMethodsPerRole = viewModel.allowedPaymentMethods ?: return
        val arguments = requireArguments()
        // From API 33 the typed getSerializable overload is used, and older versions use the
        // untyped call with a cast. A missing scope makes requireNotNull throw
        // IllegalArgumentException.
        val scope = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType::class.java)
        } else {
            arguments.getSerializable("ARG_PAYMENT_METHOD_SCOPE") as ProductType?
        }
        val productType = requireNotNull(scope)
        // The check passes when the private list is empty and every business role's list is empty.
        // all is true on an empty role list, so having no business roles at all also counts as
        // nothing to add.
        if (allowedPaymentMethodsRoles.privatePaymentMethods.isEmpty() &&
            allowedPaymentMethodsRoles.businessPaymentMethodsPerRole.all { method: BusinessPaymentMethod ->
                method.allowedPaymentMethods.isEmpty()
            }
        ) {
            // No method may be added for any role: an error names the missing payment method.
            val uiError = UiError(
                Text(R.string.label_no_payment_method, null),
                Text(R.string.label_no_payment_method_in_ticket_purchase, null),
            )
            DialogUtils.showDialog(
                this,
                ErrorDialog.newErrorDialog(errorDialogRequestKey, uiError),
                ErrorDialog.TAG,
            )
            return
        }
        // (DialogUtils.showDialog(this, PaymentMethodRoleSelectionDialog.newInstance(allowedPaymentMethodsRoles, productType = productType), PaymentMethodRoleSelectionDialog.TAG) stood here: the role picker before the add screen stands in no version, nor how it hands the role on.)
    }

    companion object {
        @JvmField
        val className: String = PaymentMethodSelectionDialog::class.java.canonicalName!!

        @JvmField
        val errorDialogRequestKey = "$className.REQUEST_KEY_ERROR_DIALOG"

        @JvmField
        val activateOevgRequestCode = "${className}REQUEST_CODE_ACTIVATE_OEVG"

        @JvmStatic
        fun createViewModelFactory(dialog: PaymentMethodSelectionDialog): AbstractViewModelFactory {
            val context: Context = dialog.requireContext()
            val arguments = dialog.requireArguments()
            val paymentMethodRepository = ApiClient.getInstance(context)
            val travelerRepository = TravelerDatabase.getInstance(context)
            val balanceStore = TicketRepository(context, "OevgBalances")
            val userPreferences = Cache.getInstance(context)
            val parkingSettings = PaymentPreferences.getInstance(context)
            val carSharingSettings = UserRepository.getInstance(context)
            // The product scope is read the same way as in handlePaymentMethodRoles and must be
            // present.
            val scope = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType::class.java)
            } else {
                arguments.getSerializable("ARG_PAYMENT_METHOD_SCOPE") as ProductType?
            }
            val productType = requireNotNull(scope)
            return object : AbstractViewModelFactory(dialog, null) {
                override fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel =
                    PaymentMethodSelectionViewModel(
                        paymentMethodRepository,
                        travelerRepository,
                        balanceStore,
                        userPreferences,
                        parkingSettings,
                        carSharingSettings,
                        productType,
                        context,
                        savedStateHandle,
                    )
            }
        }
    }
}
