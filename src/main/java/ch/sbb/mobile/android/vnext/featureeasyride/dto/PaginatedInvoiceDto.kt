package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.co4
import com.cyletec.xn4

/**
 * The adapter reads and writes nextPageId under the JSON key "next".
 */
@co4(generateAdapter = true)
data class PaginatedInvoiceDto (
    val totalAmountOfPendingPayments: PriceBigDecimal?,
    val results: List<InvoiceSummaryDto>,
    @xn4(name = "next") val nextPageId: String?
)
