/*
 * Price details for one trip, where every field is nullable except the superSaver flag, which the
 * adapter defaults to false when absent.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TripPriceInfoDto(
  val tripId: String?,
  val price: BigDecimal?,
  val priceFirstClass: PriceDto?,
  val priceSecondClass: PriceDto?,
  val superSaver: Boolean,
  val purchaseFlow: PurchaseFlowDto?,
)
