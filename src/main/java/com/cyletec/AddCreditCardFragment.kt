package com.cyletec

import com.cyletec.collectWhenStarted as collectIn
import com.cyletec.ScrollableFragment as NavigableFragment

import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.google.android.material.button.MaterialButton

/**
 * Screen for entering a new credit card. Submission goes through the card view model, and saving
 * goes through the registration view model.
 */
class AddCreditCardFragment : BaseBindingFragment<AddCreditCardBinding>(R.layout.fragment_payment_method_add_credit_card_content),
    NavigableFragment {
    override val scrollView: View
        get() = binding.contentView

    /**
     * The id always names the view currently looked up, so the exception reports the first missing
     * one. All four views are required.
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
     * Lazy, so the service lookups run on first use rather than at construction.
     */
    val allowedMethodsDelegate = lazy { ServiceLoader[SbbApplication.ALLOWED_PAYMENT_METHODS_PER_ROLE] }
    val roleDelegate = lazy { ServiceLoader[SbbApplication.ROLE] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only NavigateBack from the error dialog leaves this screen; every other result, or none,
        // is ignored.
        registerResultListener(REQUEST_KEY_ERROR_DIALOG_ARG) { result ->
            when (val navigationAction: NavigationAction? = result.navigationAction) {
                is NavigateBack -> {
                    navigationController.navigateUpTo(this)
                }

                is NavigateBackToRoot, is NavigateToSnackbar, null -> Unit
            }
        }
    }

    /**
     * Both view models are scoped to the bottom sheet nav graph owner, so their state is shared
     * with the other screens of that graph and outlives this fragment.
     */
    val creditCardViewModel: PaymentCardViewModel by viewModels(
        ownerProducer = { navigationController.bottomSheetNavGraphOwner },
        factoryProducer = { PaymentCardViewModel.Factory }
    )
    val paymentViewModel: PaymentMethodRegistrationViewModel by viewModels(
        ownerProducer = { navigationController.bottomSheetNavGraphOwner },
        factoryProducer = { buildPresenter() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Inside a bottom sheet the button gets side margins and the card form fills the
            // width. Otherwise padding and a bottom margin keep the content clear of the bottom
            // offsets.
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
                creditCardViewModel.handleSubmitEvent()
            }
            val appContext = requireContext().applicationContext
            // The debug shortcut exists only in internal builds. Returning true consumes the long
            // click.
            val supportsDebug = (appContext as SbbApplication).isInternalBuild()
            if (supportsDebug) {
                creditCardInformation.creditCardNumberInput.editText.setOnLongClickListener {
                    navigationController.navigateWithDeeplink(Routes.Root.Debug)
                    true
                }
            }
            creditCardInformation.creditCardNumberInput.editText.addTextChangedListener(
                CreditCardNumberWatcher(creditCardInformation.creditCardNumberInput.editText, 0),
            )
            creditCardInformation.creditCardValidityDateInput.editText.addTextChangedListener(
                CreditCardNumberWatcher(creditCardInformation.creditCardValidityDateInput.editText, 1),
            )
        }
        viewLifecycleOwner.collectIn(creditCardViewModel.cardHolder, null) {
            with(binding.creditCardInformation.creditCardHolderInput) {
                val hasText = text.isNotEmpty()
                // The hint is only reassigned when its presence disagrees with the text, so it
                // shows only while the field is empty.
                if (hasHint != hasText) {
                    hint = if (hasText) null else getString(StringResourceIds3.lebeGeldtwertkarten_fld_cardholder_name)
                }
            }
        }

        binding.creditCardInformation.run {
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

        val allowedPaymentMethodsForCurrentRole =
            allowedMethodsDelegate.value.getPaymentMethodsForRole(roleDelegate.value)
        // Only the credit card methods allowed for the current role are offered.
        binding.creditCardInformation.setAvailableCreditCards(
            allowedPaymentMethodsForCurrentRole.filter { it.isCreditCard() }
        )

        // A save event closes the screen with its navigation result.
        viewLifecycleOwner.collectIn(paymentViewModel.saveEvent, null) {
            finishForNavResult()
        }
        viewLifecycleOwner.collectIn(creditCardViewModel.uiState, null) {
            // Each emission destructures into two states. Loading visibility is only touched when
            // isShowingLoading differs between them.
            val (oldUiState, uiStateResult) = it
            val (isShowingLoading, status, errorDialogDisplaying) = uiStateResult

            if (oldUiState.isShowingLoading != isShowingLoading) binding.loadingView.isVisible = isShowingLoading

            setSaveButtonEnabled(oldUiState.status is Valid)
            paymentViewModel.onTokenizationResult(oldUiState.status)

            when (status) {
                Initial -> Unit
                Valid, Invalid -> {
                    Logger.d("Credit card ui state is $status")
                }

                is Error -> if (oldUiState.errorDialogDisplaying != errorDialogDisplaying) {
                    when (val navigationArgs: AddCardErrorBottomSheetDialogFragmentArgs? =
                        errorDialogDisplaying) {
                        null -> binding.button.requestFocus()
                        else -> navigationController.navigateToFragment(
                            AddCardErrorFragmentDestination(
                                fragmentArgs = navigationArgs,
                                resultRequestKey = REQUEST_KEY_ERROR_DIALOG_ARG,
                                preferredState = RESUMED,
                            ),
                        )
                    }
                }
            }
        }
        // collectLatest drops stale lists. Once any stored method is a credit card, the screen
        // finishes; a null list counts as none.
        viewLifecycleOwner.collectLatestIn(paymentViewModel.paymentMethods, null) { paymentMethods ->
            if (paymentMethods?.any { item -> item is CreditCardPaymentMethod } ?: false) {
                finishForNavResult()
            }
        }
    }

    /**
     * A disabled button announces why saving is impossible; an enabled one reads its own text.
     */
    fun setSaveButtonEnabled(enabled: Boolean) {
        binding.button.run {
            isEnabled = enabled
            contentDescription = if (enabled) text else getString(StringResourceIds3.accessibility_error_saving_impossible) + " " + getString(StringResourceIds3.accessibility_errors_in_input_fields)
        }
    }

    companion object {
        val canonicalName: String = AddCreditCardFragment::class.java.canonicalName!!
        val CANONICAL_NAME: String = canonicalName
        /**
         * Keys are prefixed with the canonical class name to keep them unique across fragments.
         */
        val REQUEST_KEY_ERROR_DIALOG_ARG = canonicalName + "REQUEST_KEY_ERROR_DIALOG"
        val REQUEST_ADD_PAYMENT_METHODS_KEY = canonicalName + "REQUEST_ADD_PAYMENT_METHODS"
        val RESULT_PAYMENT_METHODS_KEY = canonicalName + "RESULT_PAYMENT_METHODS"

        @JvmStatic
        @Suppress("DEPRECATION")
        fun AddCreditCardFragment.buildPresenter(): PaymentMethodRegistrationPresenter {
            val applicationContext = requireContext()
            val fragmentArgs = requireArguments()
            return PaymentMethodRegistrationPresenter(
                this,
                apiClient = ApiClient.getInstance(applicationContext),
                dataTransManager = DataTransManager(applicationContext),
                storageManager = StorageManager.getInstance(applicationContext),
                paymentPreferences = PaymentPreferences.getInstance(applicationContext),
                userRepository = UserRepository.getInstance(applicationContext),
                sbbApplicationRole = roleDelegate.value,
                paymentMethodScope = requireNotNull(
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
