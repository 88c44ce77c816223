/*
 * Shows the credit card form used during guest checkout. Card data is kept in a view model shared
 * through the parent fragment. On first creation it preloads any card passed in the arguments. It
 * shows the total price on the buy button and limits the offered card types to those passed in.
 * The button follows the form's validity, and buying hands the card to the checkout fragment.
 */
package com.cyletec

import com.cyletec.collectWhenStarted as collectIn

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import java.io.Serializable
import kotlinx.coroutines.flow.Flow

class CreditCardPaymentFragment2 : CreditCardFormFragment() {
    /**
     * The view model is resolved from the parent fragment on first access, so it is the same
     * instance that other fragments under that parent get.
     */
    val viewModelDelegate = lazy {
        ViewModelProvider(requireParentFragment())[PaymentCardViewModel::class.java]
    }

    override fun isFullWidth(): Boolean = true

    override fun getScrollView(): View
        = binding.scrollView

    override fun createViewBinding(rootView: View): CreditCardFormBinding = CreditCardFormBinding.bind(rootView)

    override fun getContentLayoutId(): Int
        = LayoutIds3.dialog_guest_purchase_payment_method_credit_card

    override fun getTitle(): String
        = getString(StringResourceIds2.guestlogin_payment_creditcard)

    override fun createBinding(view: View): CreditCardFormBinding = CreditCardFormBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The preset is applied only on first creation, so a recreated fragment keeps whatever was
        // entered since.
        if (savedInstanceState == null) {
            val presetCardInfo =
                getParcelableCompat(requireArguments(), CREDIT_CARD_INFO_ARG_KEY, CreditCardInformation::class.java)
            presetCardInfo?.let {
                viewModel.cardNumber.value = it.number
                // The expiry is formatted as two-digit month and year; for example, month 3 of
                // 2027 becomes "03/27". A missing CVV becomes an empty string.
                viewModel.expiryDate.value = String.format("%02d/%02d", it.expiryMonth, it.expiryYear % 100)
                viewModel.cvc.value = it.cvv ?: ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.priceText.run {
            // The total price argument is required, and a missing one throws. Button clicks are
            // debounced before purchase runs.
            val price = requireNotNull(getParcelableCompat(requireArguments(), TOTAL_PRICE_ARG_KEY, PriceModel::class.java))
            text = getString(StringResourceIds2.label_buyticketwithprice, price.formatWithCurrency())
            setDebouncedClickListener { purchase() }
        }

        val arguments = arguments
        // The list is stored as a Serializable and cast without checking. Missing arguments or a
        // missing key pass null on as the available cards. From API 33 the typed getSerializable
        // overload is used.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val availableCreditCards = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(ALLOWED_IDENTIFIERS_ARG_KEY, Serializable::class.java) as List<PaymentMethodType>?
            } else {
                arguments.getSerializable(ALLOWED_IDENTIFIERS_ARG_KEY) as List<PaymentMethodType>?
            }
        } else {
            null
        }
        binding.creditCardInformationView.setAvailableCreditCards(availableCreditCards)

        viewLifecycleOwner.collectIn(viewModel.uiState as Flow<Boolean>, null) { handleUiState(it) }
    }

    /**
     * The checkout this form was opened from buys as guest with the entered card; nothing happens
     * while the number is of no known type.
     */
    fun purchase() {
        val type = StringHelpers.detectCardType(viewModel.cardNumber.value) ?: return
        val card = viewModel.toCard() ?: return
        // The checkout shows this form beside itself, under its class tag.
        val checkout = parentFragmentManager.findFragmentByTag(CheckoutPaymentFragment.canonicalClassName)
            as CheckoutPaymentFragment<*>
        // If no fragment carries that tag, or it is of another type, the cast throws.
        checkout.purchaseAsGuest(type, card)
    }

    /** The buy button is enabled only for a valid form; a disabled one announces why. */
    fun handleUiState(valid: Boolean) {
        binding.priceText.run {
            contentDescription = if (valid) {
                text
            } else {
                // For an invalid form, the description reads the input-error notice, then a space,
                // then the button label.
                getString(StringResourceIds2.accessibility_errors_in_input_fields) + " " + text
            }
            isEnabled = valid
        }
    }

    companion object {
        /**
         * Every key is prefixed with the class's canonical name. For example, the price key
         * becomes "com.cyletec.CreditCardPaymentFragment2ARG_TOTAL_PRICE".
         */
        @JvmField
        val canonicalName: String = CreditCardPaymentFragment2::class.java.canonicalName!!
        @JvmField
        val ALLOWED_IDENTIFIERS_ARG_KEY = canonicalName + "ARG_ALLOWED_DATATRANS_CREDIT_CARD_IDENTIFIERS"
        @JvmField
        val TOTAL_PRICE_ARG_KEY = canonicalName + "ARG_TOTAL_PRICE"
        @JvmField
        val CREDIT_CARD_INFO_ARG_KEY = canonicalName + "ARG_CREDIT_CARD_INFORMATION"
        @JvmField
        val TAG: String = canonicalName
    }
}
