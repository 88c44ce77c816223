package com.cyletec

/**
 * Price calendar cell state for a day without a price (placeholder icon).
 */
object PlaceholderPriceState : BaseMarker2()
