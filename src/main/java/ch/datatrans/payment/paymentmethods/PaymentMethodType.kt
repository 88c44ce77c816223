package ch.datatrans.payment.paymentmethods

/**
 * The payment methods and card networks a transaction can use, each with the identifier the
 * payment backend knows it by.
 */
enum class PaymentMethodType(
    val identifier: String,
    @get:JvmName("getViewPortWidth\$lib_release")
    internal val viewPortWidth: Int = 0,
    @get:JvmName("getViewPortAdjustment\$lib_release")
    internal val viewPortAdjustment: String? = null,
) {
    VISA("VIS"),
    MASTER_CARD("ECA"),
    AMERICAN_EXPRESS("AMX"),
    DINERS("DIN"),
    DISCOVER("DIS"),
    JCB("JCB"),
    AIRPLUS("UAP"),
    POST_FINANCE_CARD("PFC"),
    TWINT("TWI"),
    REKA("REK"),
    CEMBRA_PAY("INT"),
    HALF_FARE_PLUS("PLU"),
    BONCARD("BON"),
    GOOGLE_PAY("PAY"),
    IDEAL("DEA"),
    MOBILE_PAY("MPX"),
    SWISH("SWH"),
    VIPPS("VPS");

    /**
     * The URL the other app returns to once it is done, for example "myapp://TWI" for TWINT
     * with the scheme "myapp". A null scheme gives null.
     */
    @JvmName("generateAppCallbackUrl\$lib_release")
    internal fun generateAppCallbackUrl(appCallbackScheme: String?): String? =
        appCallbackScheme?.let { "$it://$identifier" }
}
