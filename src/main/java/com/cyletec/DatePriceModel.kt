package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

import java.time.LocalDate

/**
 * Stand-in written from its callers (RoutePricesPerDateDto, RoutePricesLoader, the price calendar
 * views): the price of one travel day; a null amount means no price for that day, highlighted
 * marks a day the calendar shows as a good price.
 */
data class DatePriceModel(
    val date: LocalDate,
    val amount: PriceModel?,
    val highlighted: Boolean,
)
