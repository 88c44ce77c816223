package com.cyletec

/**
 * Price calendar cell state: a price shown as text, highlighted when it is one of the cheapest.
 */
data class PriceTextState(
    val text: String,
    val highlighted: Boolean,
) : BaseMarker2()
