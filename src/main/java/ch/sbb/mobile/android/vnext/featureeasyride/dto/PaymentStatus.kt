package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.SerializableEnum as mba

/**
 * Payment state of an invoice day (InvoiceSummaryDto.paymentStatus); parcels store it by constant
 * name.
 */
@mba
enum class PaymentStatus {
    PAYMENT_PENDING,
    TEMPORARY,
}
