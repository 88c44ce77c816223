/*
 * Groups one numeric id and two string ids into one immutable value.
 */
package ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model

data class PaymentMethodConfirmModel(
    val id: Long,
    val datatransTransactionId: String,
    val processId: String
)
