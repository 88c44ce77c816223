/*
 * Combines an optional travel date and an optional product offer into a TravelDateRanged. A
 * missing date falls back to today. When a product is given, its adjustable validity bounds are
 * parsed from day-month-year strings and attached to the result.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ProductOfferDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.traveldate.TravelDateRanged
import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import java.time.LocalDate

/**
 * Builds the travel date (today if unset), limited to the product's
 * adjustable validity range when a product is given.
 */
internal class TravelDateRangeLambda {
    suspend operator fun invoke(
        travelDate: LocalDate?,
        selectedProduct: ProductOfferDto?
    ): TravelDateRanged {
        // LocalDate.now() reads the system clock in the default time zone, so an unset date
        // becomes the local current day at each call.
        val travelDateNonNull = travelDate ?: LocalDate.now()
        val travelDateProduct = selectedProduct
        return if (travelDateProduct == null) {
            TravelDateRanged(
                date = travelDateNonNull
            )
        } else {
            // Each bound is parsed on its own. A null string leaves that bound null, so the range
            // may be open on either side.
            val validFrom =
                travelDateProduct.dayValidityAdjustableFrom?.let {
                    DateTimeUtils.parseDate(
                        it,
                        DatePattern.PATTERN_DAY_MONTH_YEAR
                    )
                }
            val validUntil =
                travelDateProduct.dayValidityAdjustableUntil?.let {
                    DateTimeUtils.parseDate(
                        it,
                        DatePattern.PATTERN_DAY_MONTH_YEAR
                    )
                }
            TravelDateRanged(
                date = travelDateNonNull,
                adjustableFrom = validFrom,
                adjustableUntil = validUntil
            )
        }
    }
}
