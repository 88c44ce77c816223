/*
 * Holds one page of invoice summaries, an optional pending-payment total, and the JSON key "next"
 * read into nextPageId.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
public data class MyRidePaginatedInvoiceDto(
  val totalAmountOfPendingPayments: PriceBigDecimal?,
  val results: List<MyRideInvoiceSummaryDto>,
  @Json(name = "next") val nextPageId: String?,
)
