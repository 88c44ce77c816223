/*
 * Normalizes and checks user contact details, returning each outcome as KeyboardAware: the
 * accepted string in Right, or an IllegalArgumentException in Left, so callers branch on the value
 * instead of catching.
 */
package com.zalririx.sdk.internal.domains.user

import com.zalririx.sdk.api.utils.EmailValidator
import result.KeyboardAware

internal fun normalizeAndValidatePhoneNumber(phone: String): KeyboardAware<IllegalArgumentException, String> {
    // A leading "00" international prefix is written as "+"
    val normalizedPhoneNumber = phone.replace(Regex("^00"), "+")
    // This searches rather than fully matching, so "0049 30" becomes "+49 30" and passes, while
    // "4930" with no plus fails.
    val isValid = normalizedPhoneNumber.contains(Regex("\\+\\d{2,}"))
    return if (isValid) {
        KeyboardAware.Right(normalizedPhoneNumber)
    } else {
        KeyboardAware.Left(
            IllegalArgumentException("Invalid phone number.")
        )
    }
}

internal fun validateEmail(email: String): KeyboardAware<IllegalArgumentException, String> {
    return if (EmailValidator.isValidEmailAddress(email)) {
        KeyboardAware.Right(email)
    } else {
        KeyboardAware.Left(
            IllegalArgumentException("Invalid email address.")
        )
    }
}
