package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.co4
import com.cyletec.xn4

/**
 * nextPageId travels under the key next, the name its adapter reads and writes.
 */
@co4(generateAdapter = true)
public data class MyRidePaginatedInvoiceDto(
  val totalAmountOfPendingPayments: PriceBigDecimal?,
  val results: List<MyRideInvoiceSummaryDto>,
  @xn4(name = "next") val nextPageId: String?,
)
