package ch.datatrans.payment.paymentmethods

/**
 * Which customer details a Google Pay payment asks for. By default none.
 */
class GooglePayCustomerInfoParameters(
    @get:JvmName("isEmailRequired\$lib_release")
    internal val isEmailRequired: Boolean = false,
    @get:JvmName("isBillingAddressRequired\$lib_release")
    internal val isBillingAddressRequired: Boolean = false,
    @get:JvmName("getBillingAddressParameters\$lib_release")
    internal val billingAddressParameters: BillingAddressParameters? = null,
    @get:JvmName("isShippingAddressRequired\$lib_release")
    internal val isShippingAddressRequired: Boolean = false,
    @get:JvmName("getShippingAddressParameters\$lib_release")
    internal val shippingAddressParameters: ShippingAddressParameters? = null,
    @get:JvmName("getAreAssuranceDetailsRequired\$lib_release")
    internal val areAssuranceDetailsRequired: Boolean = false,
)
