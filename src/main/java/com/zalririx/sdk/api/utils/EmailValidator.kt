package com.zalririx.sdk.api.utils

/**
 * Checks the form of an email address: one @, a local part and a domain with a dot.
 */
object EmailValidator {
    private val emailPattern = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    @JvmStatic
    fun isValidEmailAddress(email: String): Boolean = emailPattern.matches(email)
}
