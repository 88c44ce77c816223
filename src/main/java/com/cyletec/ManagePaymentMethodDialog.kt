/*
 * Shows one payment method passed in the arguments as a bottom sheet and lets the user give it a
 * custom name, delete it or tap details. The view model, built from the role id and that method,
 * is the hub: clicks call into it, and the fragment collects its streams (loading, delete state,
 * name edits, edit completion) while started. It turns them into child dialogs, field updates, or
 * a REQUEST_UPDATE_PAYMENT_METHODS result followed by dismiss. Child confirmation and retry
 * dialogs answer through fragment results registered in onCreate, keyed by the companion
 * constants. Both arguments must be set before the view model or paymentMethod is first read.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.R.string as StringResourceIds2

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import extensions.setTextOrGone

class ManagePaymentMethodDialog : BaseBottomSheetDialogFragment<DialogManagePaymentMethodBinding>() {

    /**
     * Lazy because it needs a context, so it is only read once the fragment is attached (onResume
     * and click handlers).
     */
    private val trackingViewModel: Tracker by lazy { Tracker.getInstance(requireContext()) }
    // The wallet (PaymentMethodActions.showDetails) opens the dialog with the method under
    // ARG_PAYMENT_METHOD and its role under ARG_ROLE_ID.
    private val viewModel: PaymentMethodsLoaderState by viewModels {
        // The factory runs on the first access to viewModel, and it reads paymentMethod, so a
        // missing ARG_PAYMENT_METHOD fails at that moment rather than at construction.
        viewModelFactory {
            initializer {
                val context = requireContext()
                PaymentMethodsLoaderState(
                    requireArguments().getString(ARG_ROLE_ID).orEmpty(),
                    paymentMethod.customDescription,
                    paymentMethod.identifier,
                    PaymentPreferences.jsonFactory.getInstance(context),
                    Cache.getInstance(context),
                    TravelerDatabase.getInstance(context),
                )
            }
        }
    }
    /**
     * The untyped getParcelable overload is deprecated from Android API 33, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val paymentMethod: PaymentMethodDto by lazy {
        // requireArguments throws if no bundle was set, and requireNotNull throws if the key is
        // absent, so the dialog cannot run without a method.
        requireNotNull(requireArguments().getParcelable<PaymentMethodDto>(ARG_PAYMENT_METHOD))
    }

    override fun createViewBinding(view: View): DialogManagePaymentMethodBinding = DialogManagePaymentMethodBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A confirmed result under either key starts the delete with the same payment method, so the
        // retry dialog repeats the confirmed delete; the confirmation's answer, confirmed or cancelled,
        // puts the delete state back to NONE, so the next touch on delete asks again.
        setFragmentResultListener(KEY_DELETE_PAYMENT_METHOD) { _, bundle ->
            viewModel.paymentDelete.value = PaymentDeleteState.NONE
            ConfirmationDialog.parseConfirmationResult(bundle) { deletePaymentMethod() }
        }
        setFragmentResultListener(REQUEST_KEY_DELETE_RETRY_DIALOG) { _, bundle -> ConfirmationDialog.parseConfirmationResult(bundle) { deletePaymentMethod() } }
        // The bundle is ignored, so any result under this key runs saveCustomName again with
        // whatever text the field holds at that moment.
        setFragmentResultListener(REQUEST_KEY_RENAME_RETRY_DIALOG) { _, _ -> saveCustomName() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time the dialog comes back to
        // the foreground.
        trackingViewModel.trackScreenTransition(getTrackingScreen(), null)
    }

    override fun getTitle(): String = if (paymentMethod.paymentMethodType == PaymentMethodType.VOUCHER) getString(StringResourceIds2.label_voucher) else getString(StringResourceIds2.label_change_payment_method)

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun getContentLayoutId(): Int = LayoutIds3.dialog_manage_payment_method

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val customTextEditView = viewBinding.customTextEdit
        val addCustomTextView = viewBinding.addCustomText
        val iconView = viewBinding.icon


        val paymentMethodType = paymentMethod.paymentMethodType
        val isVoucher = paymentMethodType == PaymentMethodType.VOUCHER

        iconView.apply {

            setImageResource(paymentMethodType.getDrawableResourceId())
            // Only credit cards and vouchers get a spoken name; every other type leaves
            // contentDescription null.
            contentDescription = paymentMethodType.takeIf { it.isCreditCard || isVoucher }?.let { context.getString(it.nameResourceId) }
        }

        viewBinding.title.text = paymentMethod.mainLine
        viewBinding.subTitle.setTextOrGone(if (isVoucher) null else paymentMethod.subLine)

        viewBinding.voucherGroup.isVisible = isVoucher
        // isNullOrBlank means a description of only spaces counts as having no custom text.
        val hasCustomText = !paymentMethod.customDescription.isNullOrBlank()

        // Either the "add custom text" entry or the existing custom text with its edit icon is shown
        addCustomTextView.isGone = hasCustomText
        customTextEditView.isVisible = hasCustomText
        viewBinding.customTextInput.isVisible = hasCustomText

        // Gaining focus tells the view model a rename has started and moves the cursor after the
        // existing text; losing focus does nothing.
        viewBinding.customTextInput.setFocusChangedListener { hasFocus ->

            when {
                hasFocus -> {
                    viewModel.onRenamePaymentMethodClicked()
                    viewBinding.customTextInput.editText?.setSelection(viewBinding.customTextInput.editText?.text?.length ?: 0)
                }
            }
        }

        // The branch is chosen once from the visibility set above: with custom text, the input is
        // bound to customName and its validation; without it, only the add entry gets a click that
        // reveals the input.
        if (addCustomTextView.isVisible) {
            addCustomTextView.setOnClickListener { viewBinding.showNameInputTextView() }
        } else {
            viewBinding.customTextInput.bindState(viewModel.customName, null, viewModel.isAddNameValid)
            // Each emitted string id (or null) replaces the field's error text.
            viewLifecycleOwner.collectWhenStarted(viewModel.nameValidationMessage, null) { errorStringId ->
                viewBinding.customTextInput.setErrorStringId(errorStringId)
            }
        }

        // The text is read at click time, not kept in sync here.
        viewBinding.saveButton.setOnClickListener {
            saveCustomName()
        }

        viewBinding.removePaymentMethodButton.setOnClickListener {

            // The view model decides what follows; the confirmation appears only when
            // paymentDeleteStream emits REQUEST_RAISED.
            viewModel.onRemovePaymentMethodClicked(isVoucher)

        }

        viewBinding.detailsButton.setOnClickListener {
            openDetailsScreen()
        }

        // Any emission counts as a finished edit: the parent gets an empty bundle as a refresh
        // signal, and the dialog closes.
        viewLifecycleOwner.collectWhenStarted(viewModel.editPaymentMethodDetailsStream, null) {
            setFragmentResult(REQUEST_UPDATE_PAYMENT_METHODS, bundleOf())
            dismiss()
        }

        viewLifecycleOwner.collectWhenStarted(viewModel.paymentDeleteStream, null, ::handlePaymentDeleteState)

        // The name from the view model overwrites the field, and a blank name swaps the input back
        // for the add entry.
        viewLifecycleOwner.collectWhenStarted(viewModel.editPaymentDialogStream, null) { customName ->

            viewBinding.customTextInput.editText?.setText(customName)
            when {
                customName.isBlank() -> viewBinding.hideNameInputTextView()
            }
        }

        viewLifecycleOwner.collectWhenStarted(viewModel.loadingState, null, ::handleLoadingState)

    }

    private fun DialogManagePaymentMethodBinding.hideNameInputTextView() {
        customTextInput.isVisible = false
        addCustomText.isVisible = true
        customTextInput.requestFocus()
        setCursorToEnd()
    }

    /**
     * Focusing the revealed input fires the focus listener above, which calls
     * onRenamePaymentMethodClicked.
     */
    private fun DialogManagePaymentMethodBinding.showNameInputTextView() {
        addCustomText.isVisible = false
        customTextInput.isVisible = true
        customTextInput.requestFocus()
        setCursorToEnd()
    }

    /**
     * post defers the selection until after the pending layout, so text set in the same pass is
     * counted; without an editText the cursor goes to 0.
     */
    private fun DialogManagePaymentMethodBinding.setCursorToEnd() {
        topContainer.post {
            customTextInput.editText?.setSelection(customTextInput.editText?.text?.length ?: 0)
        }
    }

    /**
     * True shows a progress dialog under REQUEST_KEY_PROGRESS_DIALOG, and false dismisses whatever
     * is found under that tag.
     */
    private fun handleLoadingState(isLoading: Boolean) {
        when {
            // The progress dialog is found by its tag, so the end of loading removes it.
            isLoading -> ProgressDialogFragment.getInstance(
                    REQUEST_KEY_PROGRESS_DIALOG, getString(StringResourceIds2.loading_dialog_message)
            ).show(childFragmentManager, REQUEST_KEY_PROGRESS_DIALOG)
            else -> hideFragmentByTag(REQUEST_KEY_PROGRESS_DIALOG)
        }
    }

    /**
     * Both the confirmation and the retry dialog use the tag KEY_DELETE_PAYMENT_METHOD, so this
     * first step closes whichever is open for every state but ERROR. For example, SUCCESS closes
     * the confirmation before the toast.
     */
    private fun handlePaymentDeleteState(paymentDeleteState: PaymentDeleteState) {

        when {
            paymentDeleteState != PaymentDeleteState.ERROR -> hideFragmentByTag(KEY_DELETE_PAYMENT_METHOD)
        }

        when (paymentDeleteState) {
            PaymentDeleteState.NONE -> Unit
            // The retry answers under REQUEST_KEY_DELETE_RETRY_DIALOG, which deletes again.
            PaymentDeleteState.ERROR -> ConfirmationDialog.newRawInstance(
                    REQUEST_KEY_DELETE_RETRY_DIALOG,
                    getString(StringResourceIds2.remove_payment_error_message),
                    getString(StringResourceIds2.retry),
                    null,
                    getString(StringResourceIds2.remove_payment_retry_message)
            ).show(childFragmentManager, KEY_DELETE_PAYMENT_METHOD)
            // The method's mainLine is inserted into the confirmation text so the user sees which
            // method will be removed.
            PaymentDeleteState.REQUEST_RAISED -> ConfirmationDialog.getInstance(
                    KEY_DELETE_PAYMENT_METHOD, getString(StringResourceIds2.delete_confirmation_message_payment_method, paymentMethod.mainLine), StringResourceIds2.delete_confirmation_positive, StringResourceIds2.cancel
            ).show(childFragmentManager, KEY_DELETE_PAYMENT_METHOD)
            // The click is tracked only after a confirmed, successful delete; then the parent is
            // told to refresh and the dialog closes.
            PaymentDeleteState.SUCCESS -> {

                trackingViewModel.trackClick(TrackingClick("Löschen", getTrackingScreen()))
                Toast.makeText(context, StringResourceIds2.remove_payment_message_success, Toast.LENGTH_LONG).show()
                setFragmentResult(REQUEST_UPDATE_PAYMENT_METHODS, bundleOf())
                dismiss()
            }
        }
    }

    /**
     * Only records the click; no navigation happens here.
     */
    private fun openDetailsScreen() {
        val isVoucher = paymentMethod.paymentMethodType == PaymentMethodType.VOUCHER

        // The click is tracked on the dialog's own screen (Gutschein for vouchers, Zahlungsmittel
        // otherwise).
        trackingViewModel.trackClick(TrackingClick("Details", getTrackingScreen()))

        // (viewModel.onDetailsClicked(requireContext(), activity, isVoucher) stood here: no version has a payment-method or voucher details screen, nor the member.)
    }

    /**
     * Validation and the result are left to the view model, which gets the raw field text and the
     * whole method.
     */
    private fun saveCustomName() {
        viewModel.onEditPaymentSave(viewBinding.customTextInput.editText?.text.toString(), paymentMethod)
    }

    /** Dismisses the child dialog shown under [tag], if one is open. */
    private fun hideFragmentByTag(tag: String) {
        (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun deletePaymentMethod() {
        viewModel.onDeletePaymentMethodConfirm(paymentMethod)
    }

    /**
     * Shared by onResume and both click events, so a voucher is always tracked as "Gutschein" and
     * any other type as "Zahlungsmittel".
     */
    private fun getTrackingScreen(): TrackingScreen {

        return when (paymentMethod.paymentMethodType) {
            PaymentMethodType.VOUCHER -> TrackingScreen("Gutschein")
            else -> TrackingScreen("Zahlungsmittel")

        }
    }

    companion object {

        /**
         * Gives each key below a prefix tied to this class's name.
         */
        val CANONICAL_NAME: String = ManagePaymentMethodDialog::class.java.canonicalName

        /** The tag the wallet adds the dialog under (PaymentMethodActions.showDetails reads it). */
        @JvmField
        val canonicalName: String = CANONICAL_NAME

        /**
         * Serves both as the confirmation's request key and as the tag for the confirmation and
         * retry dialogs.
         */
        val KEY_DELETE_PAYMENT_METHOD = "$CANONICAL_NAME.KEY_DELETE_PAYMENT_METHOD"
        val REQUEST_KEY_DELETE_RETRY_DIALOG = "$CANONICAL_NAME.REQUEST_KEY_DELETE_RETRY_DIALOG"
        val RESULT_PAYMENT_METHODS = "$CANONICAL_NAME" + ".RESULT_PAYMENT_METHODS"
        /**
         * The parent listens on this key; the bundle is always empty, so only the arrival matters.
         */
        val REQUEST_UPDATE_PAYMENT_METHODS = "$CANONICAL_NAME" + ".REQUEST_UPDATE_PAYMENT_METHODS"
        val REQUEST_KEY_RENAME_RETRY_DIALOG = "$CANONICAL_NAME.REQUEST_KEY_RENAME_RETRY_DIALOG"
        val REQUEST_KEY_PROGRESS_DIALOG = "$CANONICAL_NAME.REQUEST_KEY_PROGRESS_DIALOG"
        /**
         * Unlike the keys above, the argument keys carry no class prefix.
         */
        const val ARG_PAYMENT_METHOD = "ARG_PAYMENT_METHOD"
        const val ARG_ROLE_ID = "ARG_ROLE_ID"
    }


}
