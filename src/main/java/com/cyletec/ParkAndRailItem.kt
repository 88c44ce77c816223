package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

/**
 * A Park and Rail row of the summation list: the number plate parked and its price.
 */
data class ParkAndRailItem(
    val numberPlate: String,
    val price: PriceModel,
) : ValueHolder6 {

    val licensePlate: String
        get() = numberPlate

    override fun getValue(): SummationItemType = SummationItemType.PARKANDRAIL
}
