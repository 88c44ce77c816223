package com.cyletec

/**
 * Price calendar cell state while the prices are still being searched (magnifying glass icon).
 */
object SearchPriceState : BaseMarker2()
