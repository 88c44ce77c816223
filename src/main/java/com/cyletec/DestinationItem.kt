package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

/**
 * The explore list's destination card; written from its callers (ExploreHomeViewModel builds it
 * per destination of an origin group and loads its image by assetPath; TicketingListAdapter
 * renders the place, the price and the image under its key). Its key is the card's hash, unique
 * among the destination rows.
 */
data class DestinationItem(
    val destination: Place,
    val scheduledAt: String?,
    val travelDuration: String?,
    val priceModel: PriceModel?,
    val cardSizeStyle: Int,
    val isLastInTripCard: Boolean,
    val origin: Place,
    val assetPath: String,
) : ExploreListItem {

    @JvmField
    val place: Place = destination

    @JvmField
    val price: PriceModel? = priceModel

    @JvmField
    val imageKey: String = assetPath

    override fun getType(): ExploreItemType = ExploreItemType.DESTINATION

    override fun getKey(): Int = hashCode()
}
