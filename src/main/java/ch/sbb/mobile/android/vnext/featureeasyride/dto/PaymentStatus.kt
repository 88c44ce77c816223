package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.R
import com.cyletec.SerializableEnum

/**
 * Payment state of an invoice day (InvoiceSummaryDto.paymentStatus); parcels store it by constant
 * name. Each state names its title line and that line's colour (the history's day rows show them).
 */
@SerializableEnum
enum class PaymentStatus(val primaryTitle: Int, val color: Int) {
    PAYMENT_PENDING(R.string.easy_ride_payment_status_pending, R.color.red),
    TEMPORARY(R.string.easy_ride_payment_status_temporary, R.color.granite),
}
