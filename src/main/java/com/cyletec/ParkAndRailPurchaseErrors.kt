package com.cyletec

/**
 * Written from its caller (StopListCollector, variant 8: the park and rail purchase errors): the
 * request keys of the error dialogs that the park and rail purchase shows, one per kind of error,
 * built like the ticket purchase's keys in PurchaseProcess2.
 */
object ParkAndRailPurchaseErrors {
    private val PREFIX: String = ParkAndRailPurchaseErrors::class.java.canonicalName!!

    @JvmField
    val REQUEST_DUPLICATE: String = PREFIX + "REQUEST_KEY_DUPLICATE_TICKET"

    @JvmField
    val REQUEST_PAYMENT_METHOD: String = PREFIX + "REQUEST_KEY_PAYMENT_ERROR_DIALOG"

    @JvmField
    val REQUEST_PROMO_CODE: String = PREFIX + "REQUEST_KEY_INVALID_PROMO_DIALOG"

    @JvmField
    val REQUEST_CANCEL: String = PREFIX + "REQUEST_KEY_CANCEL_PURCHASE_ERROR_DIALOG"

    @JvmField
    val REQUEST_THREE_D_SECURE: String = PREFIX + "REQUEST_KEY_DATATRANS_AUTH_ERROR_DIALOG"

    @JvmField
    val REQUEST_TWINT: String = PREFIX + "REQUEST_KEY_TWINT_NOT_INSTALLED_DIALOG"

    @JvmField
    val REQUEST_OTHER: String = PREFIX + "REQUEST_KEY_ERROR_DIALOG"
}
