/*
 * Holds the fields of a ticket purchase request. Every property is nullable and defaults to null,
 * so any subset can be built, and TicketPurchaseDtoJsonAdapter reads and writes it as JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class TicketPurchaseDto(
    val totalAmount: BigDecimal? = null,
    val reducedAmount: BigDecimal? = null,
    val preBookingIds: List<Long>? = null,
    val checksum: String? = null,
    val paymentId: String? = null,
    val processId: String? = null,
    val promoCode: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val datatransTransactionId: String? = null,
    val b2bPurchaseDetails: B2BPurchaseDto? = null
)
