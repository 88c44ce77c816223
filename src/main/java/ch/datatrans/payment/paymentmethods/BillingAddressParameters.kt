package ch.datatrans.payment.paymentmethods

/**
 * How much of the billing address Google Pay returns, and whether with a phone number.
 */
class BillingAddressParameters(
    @get:JvmName("getFormat\$lib_release")
    internal val format: Format = Format.MIN,
    @get:JvmName("isPhoneNumberRequired\$lib_release")
    internal val isPhoneNumberRequired: Boolean = false,
) {
    enum class Format {
        MIN,
        FULL,
    }
}
