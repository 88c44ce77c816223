/*
 * One date's price entry, convertible to DatePriceModel.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.DatePriceModel
import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
class RoutePricesPerDateDto(
    val date: LocalDate,
    val price: RoutePriceItemDto?
) {
  /**
   * A missing item or amount yields a null price; a missing item yields highlight false.
   */
  fun toDatePriceModel(): DatePriceModel = DatePriceModel(
      date,
      price?.price?.toPriceModel(),
      price?.highlight ?: false
  )
}
