/*
 * Groups the prices, ticket info, charged amount, bonus, subscription and marketing banner type
 * for a last journey in one Parcelable value. Only totalPrice and currentJourneyPrice are
 * non-null; every other field may be null, and all but previousTotalPrice default to null.
 */
package ch.sbb.mobile.android.vnext.common.model.easyride

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel
import ch.sbb.mobile.android.vnext.common.model.myride.MyRideMarketingBannerType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel.PriceAmount
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastJourneyDetailModel(
    val totalPrice: PriceAmount,
    val currentJourneyPrice: PriceAmount,
    val previousTotalPrice: PriceAmount?,
    val ticketInfo: TicketInfoDto? = null,
    val chargedAmount: PriceAmount? = null,
    val totalBonus: PriceAmount? = null,
    val subscriptionModel: MyRideSubscriptionModel? = null,
    val myRideMarketingBannerType: MyRideMarketingBannerType? = null
) : Parcelable
