package com.cyletec

import ch.sbb.mobile.android.vnext.R

/**
 * Written from its callers: PaymentCardViewModel builds one per card field (0 number, 1 expiry,
 * 2 cvc, 3 card holder), and the card forms hand it to SbbTextInputLayout.bindState, which calls it
 * with the field's text when the field loses focus and on later changes. It sets that field's error
 * flow to a string resource, or to null when the text is valid: every field is required, and a card
 * number must also be of a known card type and pass the Luhn check.
 */
class FieldListener(private val viewModel: PaymentCardViewModel, private val field: Int) : (String) -> Unit {

    override fun invoke(text: String) {
        val error = StringHelpers.validateRequired(text) ?: if (field == 0) cardNumberError(text) else null
        when (field) {
            0 -> viewModel.cardNumberError.value = error
            1 -> viewModel.expiryDateError.value = error
            2 -> viewModel.cvcError.value = error
            else -> viewModel.cardHolderError.value = error
        }
    }

    /** detectCardType accepts digits and spaces only, so the Luhn check sees digits alone. */
    private fun cardNumberError(text: String): Int? = when {
        StringHelpers.detectCardType(text) == null -> R.string.error_unsupportedcard
        !StringHelpers.isValidLuhn(text.replace(" ", "")) -> R.string.guestlogin_creditcard_error_checksum
        else -> null
    }
}
