package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import kotlinx.parcelize.Parcelize

/**
 * A fare network travel card shown under its traveler in the traveler selection.
 */
@Parcelize
data class FareNetworkTravelCardListItem(
    val fareNetworkTravelCardModel: FareNetworkTravelCardModel
) : Parcelable
