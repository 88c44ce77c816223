package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import com.cyletec.PaymentMethodTypeMapper
import com.cyletec.StringResourceIds
import com.cyletec.StringResourceIds3
import ch.datatrans.payment.paymentmethods.PaymentMethodType as DatatransPaymentMethodType

/**
 * A payment method the app offers. [identifier] is the payment method code of the payment
 * provider, [datatransPaymentMethodType] the provider's type for it (null where the app pays
 * without the provider).
 */
enum class PaymentMethodType(
    val identifier: String,
    val datatransPaymentMethodType: DatatransPaymentMethodType?,
    val nameResourceId: Int,
    private val drawableResourceId: Int,
    private val drawableResourceIdNoDarkMode: Int,
    val isCreditCard: Boolean,
    val isSupportedByEasyRide: Boolean,
    val isSupportedByMyRide: Boolean,
) {
    VISA("VIS", DatatransPaymentMethodType.VISA, StringResourceIds.datatrans_sdk_payment_method_visa,
        DrawableResources3.ic_payment_visa, DrawableResources3.ic_payment_visa_no_dark, true, true, true),
    MASTER_CARD("ECA", DatatransPaymentMethodType.MASTER_CARD, StringResourceIds.datatrans_sdk_payment_method_mastercard,
        DrawableResources3.ic_payment_mastercard, DrawableResources3.ic_payment_mastercard_no_dark, true, true, true),
    AMERICAN_EXPRESS("AMX", DatatransPaymentMethodType.AMERICAN_EXPRESS, StringResourceIds.datatrans_sdk_payment_method_american_express,
        DrawableResources3.ic_payment_amex, DrawableResources3.ic_payment_amex_no_dark, true, true, true),
    DINERS("DIN", DatatransPaymentMethodType.DINERS, StringResourceIds.datatrans_sdk_payment_method_diners_club,
        DrawableResources3.ic_payment_diners, DrawableResources3.ic_payment_diners_no_dark, true, true, true),
    AIRPLUS("UAP", DatatransPaymentMethodType.AIRPLUS, StringResourceIds.datatrans_sdk_payment_method_uatp,
        DrawableResources3.ic_payment_unknown, DrawableResources3.ic_payment_unknown_no_dark, true, false, false),
    POST_FINANCE_CARD("PFC", DatatransPaymentMethodType.POST_FINANCE_CARD, StringResourceIds.datatrans_sdk_payment_method_postfinance_card,
        DrawableResources3.ic_payment_postfinance, DrawableResources3.ic_payment_postfinance_no_dark, false, false, false),
    POST_FINANCE_PAY("PEF", null, StringResourceIds3.payment_method_name_postfinancepay,
        DrawableResources3.ic_payment_postfinancepay, DrawableResources3.ic_payment_postfinancepay_nodark, false, false, false),
    TWINT("TWI", DatatransPaymentMethodType.TWINT, StringResourceIds3.guestlogin_payment_twint,
        DrawableResources3.ic_payment_twint, DrawableResources3.ic_payment_twint_no_dark, false, false, false),
    REKA("REK", DatatransPaymentMethodType.REKA, StringResourceIds3.payment_method_name_reka,
        DrawableResources3.ic_payment_reka, DrawableResources3.ic_payment_reka_no_dark, false, false, false),
    CEMBRA_PAY("INT", DatatransPaymentMethodType.CEMBRA_PAY, StringResourceIds.datatrans_sdk_payment_method_int,
        DrawableResources3.ic_payment_invoice, DrawableResources3.ic_payment_invoice_no_dark, false, false, false),
    HALF_FARE_PLUS("PLU", DatatransPaymentMethodType.HALF_FARE_PLUS, StringResourceIds3.label_half_fare_plus,
        DrawableResources3.ic_payment_halffareplus, DrawableResources3.ic_payment_halffareplus_no_dark, false, false, false),
    GOOGLE_PAY("PAY", DatatransPaymentMethodType.GOOGLE_PAY, StringResourceIds3.label_google_pay,
        DrawableResources3.ic_payment_google, DrawableResources3.ic_payment_google_no_dark, false, false, false),
    VOUCHER("BON", DatatransPaymentMethodType.BONCARD, StringResourceIds3.label_voucher,
        DrawableResources3.ic_payment_voucher, DrawableResources3.ic_payment_voucher_no_dark, false, false, false);

    val titleResourceId: Int
        get() = nameResourceId

    /**
     * The icon; [noDarkMode] picks the variant drawn for a light background in every theme.
     */
    fun getDrawableResourceId(noDarkMode: Boolean = false): Int =
        if (noDarkMode) drawableResourceIdNoDarkMode else drawableResourceId

    companion object {
        /**
         * Card networks accepted through Google Pay.
         */
        @JvmField
        val supportedGooglePayNetworks: List<DatatransPaymentMethodType> = listOf(
            DatatransPaymentMethodType.VISA,
            DatatransPaymentMethodType.MASTER_CARD,
            DatatransPaymentMethodType.AMERICAN_EXPRESS,
        )

        /**
         * Payment methods offered to a guest when no choice is stored.
         */
        @JvmField
        val defaultGuestTypes: List<PaymentMethodType> = listOf(MASTER_CARD, VISA, AMERICAN_EXPRESS, DINERS, TWINT, POST_FINANCE_CARD)

        /**
         * The payment method for a provider type; throws IllegalArgumentException if none has it.
         */
        fun fromDatatransType(type: DatatransPaymentMethodType?): PaymentMethodType =
            PaymentMethodTypeMapper.toPaymentMethodType(type)
    }
}
