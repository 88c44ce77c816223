/*
 * Carries the identifiers of a ticket purchase. The session id and booking token are required,
 * while the transaction id and both B2B fields default to null.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.B2BPurchaseDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketPurchaseDto(val purchaseSessionId: String, val bookingToken: String, val datatransTransactionId: String? = null, val b2bPurchaseDetails: B2BPurchaseDto? = null, val b2bData: B2BDataDto? = null)
