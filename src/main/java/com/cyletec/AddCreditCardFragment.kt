/*
 * Shows the form for adding a credit card as a payment method. The card view model holds the field
 * values, errors and overall validity. The registration view model runs the registration and
 * exposes its loading, success and error states. Both models belong to the parent fragment. The
 * save button is enabled only while the form is valid. Saving detects the card type and registers
 * the card; success posts the account's payment methods to the opening screen and navigates back.
 * A failure shows an error dialog, and a positive answer to it also navigates back.
 */
package com.cyletec

import com.cyletec.collectWhenStarted as collectIn
import com.cyletec.ScrollableFragment as NavigableFragment

import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.flow.Flow
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.google.android.material.button.MaterialButton

class AddCreditCardFragment : BaseBindingFragment<AddCreditCardBinding>(R.layout.fragment_payment_method_add_credit_card_content),
    NavigableFragment {
    override val scrollView: View
        get() = binding.contentView

    /**
     * Each required view is looked up in order, and id tracks the current lookup so the exception
     * names the first missing view. The root must be a FrameLayout, or the cast fails.
     */
    override fun createBinding(rootView: View): AddCreditCardBinding {
        var id = ViewIds2.addCreditCardButton
        val button = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
        if (button != null) {
            id = ViewIds2.creditCardScreenContent
            val creditCardScreenContent = ViewBindings.findChildViewById<CreditCardInformationView>(rootView, id)
            if (creditCardScreenContent != null) {
                id = ViewIds2.loadingView
                val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(rootView, id)
                if (loadingView != null) {
                    id = ViewIds2.scrollview
                    val scrollview = ViewBindings.findChildViewById<NestedScrollView>(rootView, id)
                    if (scrollview != null) {
                        return AddCreditCardBinding(
                            rootView as FrameLayout,
                            button,
                            creditCardScreenContent,
                            loadingView,
                            scrollview,
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    /**
     * The value is read lazily, on first use from onViewCreated or the presenter. requireNotNull
     * throws if the allowed-methods argument is absent. BundleCompat picks the typed or untyped
     * lookup to match the platform level.
     */
    val allowedMethodsDelegate = lazy {
        requireNotNull(
            BundleCompat.getParcelable(
                requireArguments(),
                "ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE",
                AllowedPaymentMethodsPerRole::class.java
            )
        )
    }
    /**
     * The role may be null if the argument is absent. It is passed as it is to the per-role lookup
     * and to the presenter.
     */
    val roleDelegate = lazy { requireArguments().getString("ARG_ROLE_ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the error dialog's positive answer leaves this screen; every other result, or
        // none, is ignored.
        registerResultListener(REQUEST_KEY_ERROR_DIALOG_ARG) { _, result ->
            if (result.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                navigateBack()
            }
        }
    }

    /**
     * Both view models are scoped to the hosting screen, so their state is shared with the other
     * screens it hosts and outlives this fragment.
     */
    val creditCardViewModel: PaymentCardViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Because the owner is the parent fragment, an existing model is reused when this fragment is
     * recreated. The factory from buildPresenter is only used when no model exists yet.
     */
    val paymentViewModel: PaymentMethodRegistrationViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { buildPresenter() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Inside a bottom sheet, the button gets equal side margins and the card form spans
            // the full width. Elsewhere, the card form gets extra top padding, and the scroll
            // content and button get bottom offsets that clear the tab layout and the elevated
            // button.
            val hasSheetParent = parentFragment is BaseBottomSheetDialogFragment<*>
            if (hasSheetParent) {
                val marginSizePx = resources.getDimensionPixelSize(DimenResources2.dp8)
                button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = marginSizePx
                    rightMargin = marginSizePx
                }
                creditCardInformation.updateLayoutParams<FrameLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                val topPaddingPx = resources.getDimensionPixelSize(DimenResources2.dp32)
                with(creditCardInformation) {
                    setPadding(paddingLeft, topPaddingPx, paddingRight, paddingBottom)
                }
                val bottomPaddingPx =
                    resources.getDimensionPixelSize(DimenResources2.fancy_tablayout_and_elevated_button_bottom_offset)
                with(contentView) {
                    setPadding(paddingLeft, paddingTop, paddingRight, bottomPaddingPx)
                }
                button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    val marginSizePx =
                        resources.getDimensionPixelSize(DimenResources2.fancy_tablayout_bottom_offset)
                    bottomMargin = marginSizePx
                }
            }
            button.setOnClickListener {
                submit()
            }
            // The cast requires the application class to be the app's own application type; any
            // other class throws here. The test-card shortcut is wired only for internal builds.
            val appContext = requireContext().applicationContext
            val supportsDebug = (appContext as SbbApplication).isInternalBuild()
            if (supportsDebug) {
                // Returning true consumes the long press, so the field's own long-press handling
                // does not run as well.
                creditCardInformation.creditCardNumberInput.editText.setOnLongClickListener {
                    creditCardViewModel.fillTestCard()
                    true
                }
            }
            // The number field and the expiry field use the same watcher class, each with a
            // different second argument.
            creditCardInformation.creditCardNumberInput.editText.addTextChangedListener(
                CreditCardNumberWatcher(creditCardInformation.creditCardNumberInput.editText, 0),
            )
            creditCardInformation.creditCardValidityDateInput.editText.addTextChangedListener(
                CreditCardNumberWatcher(creditCardInformation.creditCardValidityDateInput.editText, 1),
            )
        }
        viewLifecycleOwner.collectIn(creditCardViewModel.cardHolder, null) {
            with(binding.creditCardInformation.optionalName) {
                val hasText = !text.isNullOrEmpty()
                val hasHint = !hint.isNullOrEmpty()
                if (hasHint != hasText) {
                    hint = if (hasText) null else getString(R.string.guestlogin_creditcard_holder)
                }
            }
        }

        binding.creditCardInformation.run {
            // Each of the four inputs is tied to its own value, error state and input listener in
            // the card view model.
            SbbTextInputLayout.bindState(
                creditCardNumberInput,
                state = creditCardViewModel.cardNumber,
                errorState = creditCardViewModel.cardNumberError,
                inputListener = creditCardViewModel.cardNumberListener
            )
            SbbTextInputLayout.bindState(
                creditCardValidityDateInput,
                state = creditCardViewModel.expiryDate,
                errorState = creditCardViewModel.expiryDateError,
                inputListener = creditCardViewModel.expiryDateListener
            )
            SbbTextInputLayout.bindState(
                creditCardCVVInput,
                state = creditCardViewModel.cvc,
                errorState = creditCardViewModel.cvcError,
                inputListener = creditCardViewModel.cvcListener
            )
            SbbTextInputLayout.bindState(
                optionalName,
                state = creditCardViewModel.cardHolder,
                errorState = creditCardViewModel.cardHolderError,
                inputListener = creditCardViewModel.cardHolderListener
            )
        }

        // Only the methods allowed for the current role that are credit cards are offered as card
        // types.
        val allowedPaymentMethodsForCurrentRole =
            allowedMethodsDelegate.value.getPaymentMethodsForRole(roleDelegate.value)
        binding.creditCardInformation.setAvailableCreditCards(
            allowedPaymentMethodsForCurrentRole.filter { it.isCreditCard }
        )

        // The save button follows the form's validity.
        viewLifecycleOwner.collectIn(creditCardViewModel.uiState as Flow<Any?>, null) { valid ->
            setSaveButtonEnabled(valid == true)
        }
        // A running registration shows the loading view; a completed one closes the screen with
        // the account's payment methods as its result.
        viewLifecycleOwner.collectIn(paymentViewModel.stateHolder as Flow<Any?>, null) { state ->
            binding.loadingView.isVisible = state is ViewState.Loading
            if (state is ViewState.Success) {
                finishWithResult()
            }
        }
        // A failed registration shows its error; the dialog answers under
        // REQUEST_KEY_ERROR_DIALOG_ARG.
        viewLifecycleOwner.collectIn(paymentViewModel.statusHolder as Flow<Any?>, null) { error ->
            if (error is AppError) {
                FragmentUtils.showDialog(
                    this,
                    ErrorDialogFragment.newErrorDialog(REQUEST_KEY_ERROR_DIALOG_ARG, error.toUiError()),
                    ErrorDialogFragment.TAG,
                )
            } else {
                // Any status that is not an AppError, including null, moves focus to the save
                // button.
                binding.button.requestFocus()
            }
        }
    }

    /**
     * Registers the entered card under its detected type; nothing happens while the number is of
     * no known type.
     */
    fun submit() {
        // If toCard returns null, the method also returns early, so no registration request is
        // sent.
        val type = StringHelpers.detectCardType(creditCardViewModel.cardNumber.value) ?: return
        val card = creditCardViewModel.toCard() ?: return
        paymentViewModel.register(type, card)
    }

    /** Hands the account's payment methods to the screen that opened this one, then leaves. */
    fun finishWithResult() {
        // The result is posted to the manager that holds the hosting screen, not to this
        // fragment's own manager. Only listeners registered on that manager under the
        // add-payment-methods key receive it.
        val result = Bundle()
        result.putParcelable(RESULT_PAYMENT_METHODS_KEY, paymentViewModel.paymentMethods)
        requireParentFragment().parentFragmentManager.setFragmentResult(REQUEST_ADD_PAYMENT_METHODS_KEY, result)
        navigateBack()
    }

    fun setSaveButtonEnabled(enabled: Boolean) {
        binding.button.run {
            isEnabled = enabled
            // An enabled button is read out by its label. A disabled one is read as two messages
            // joined by a space: saving is impossible, and there are errors in the input fields.
            contentDescription = if (enabled) text else getString(StringResourceIds3.accessibility_error_saving_impossible) + " " + getString(StringResourceIds3.accessibility_errors_in_input_fields)
        }
    }

    companion object {
        /**
         * Every key is prefixed with the class's canonical name. For example, the error-dialog key
         * becomes "com.cyletec.AddCreditCardFragmentREQUEST_KEY_ERROR_DIALOG", with no separator
         * between the parts.
         */
        @JvmField
        val canonicalName: String = AddCreditCardFragment::class.java.canonicalName!!
        @JvmField
        val CANONICAL_NAME: String = canonicalName
        @JvmField
        val REQUEST_KEY_ERROR_DIALOG_ARG = canonicalName + "REQUEST_KEY_ERROR_DIALOG"
        @JvmField
        val REQUEST_ADD_PAYMENT_METHODS_KEY = canonicalName + "REQUEST_ADD_PAYMENT_METHODS"
        @JvmField
        val RESULT_PAYMENT_METHODS_KEY = canonicalName + "RESULT_PAYMENT_METHODS"

        @JvmStatic
        @Suppress("DEPRECATION")
        fun AddCreditCardFragment.buildPresenter(): CreatorBranch {
            val applicationContext = requireContext()
            val fragmentArgs = requireArguments()
            return CreatorBranch(
                requireParentFragment(),
                ApiClient.getInstance(applicationContext),
                TravelerDatabase.getInstance(applicationContext),
                Cache.getInstance(applicationContext),
                PaymentPreferences.getInstance(applicationContext),
                UserRepository.getInstance(applicationContext),
                roleDelegate.value,
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        fragmentArgs.getSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType::class.java)
                    } else {
                        fragmentArgs.getSerializable("ARG_PAYMENT_METHOD_SCOPE") as ProductType?
                    }
                )
            )
        }
    }
}
