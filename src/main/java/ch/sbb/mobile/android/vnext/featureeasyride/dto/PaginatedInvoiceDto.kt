/*
 * One page of invoice summaries with an optional pending-payments total; the JSON key next maps to
 * nullable nextPageId.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class PaginatedInvoiceDto (
    val totalAmountOfPendingPayments: PriceBigDecimal?,
    val results: List<InvoiceSummaryDto>,
    @Json(name = "next") val nextPageId: String?
)
