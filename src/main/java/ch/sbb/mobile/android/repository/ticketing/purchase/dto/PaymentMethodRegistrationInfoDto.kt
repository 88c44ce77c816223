package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * The payment method registration info.
 */
class PaymentMethodRegistrationInfoDto(
    /**
     * the allowed payment method types.
     */
    val allowedDatatransPaymentMethodTypes: List<String>? = null)
