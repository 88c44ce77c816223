package ch.datatrans.payment.paymentmethods

/**
 * The countries a shipping address may be in (ISO 3166-1 alpha-2 codes), and whether Google Pay
 * returns a phone number with it.
 */
class ShippingAddressParameters(
    @get:JvmName("getAllowedCountryCodes\$lib_release")
    internal val allowedCountryCodes: List<String> = emptyList(),
    @get:JvmName("isPhoneNumberRequired\$lib_release")
    internal val isPhoneNumberRequired: Boolean = false,
)
