package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideLastJourneyDetailDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.easyride.LastJourneyDetailModel
import ch.sbb.mobile.android.vnext.common.model.myride.MyRideMarketingBannerType

/**
 * A private member of EasyRideViewModel of another version that nothing calls (the MyRide
 * last-journey mapping over a MyRideLastJourneyDetailDto with bonus level, community trigger, full
 * price, bonus and savings, and a six-argument LastJourneyDetailModel; the standing DTO and model
 * have neither), moved out of it as it stands. This file stays out of the build.
 */
class EasyRideViewModelLibrary(val myRidePreferences: MyRidePreferences) {

    /** Maps a MyRide last-journey response to the detail model, choosing the marketing banner to show. */
    private fun toLastJourneyDetailModel(dto: MyRideLastJourneyDetailDto): LastJourneyDetailModel {
        val threshold = PriceBigDecimal("1500")
        val banner: MyRideMarketingBannerType?
        if (MyRideSubscriptionModel.SMART == null) {
            // The banner is marked as shown while mapping, so every call that takes this branch
            // writes the preference.
            myRidePreferences.setFirstJourneyBannerShown(true)
            banner = MyRideMarketingBannerType.FirstJourney
        } else if (dto.bonusLevel == null && dto.communityTrigger == null) {
            // The comparison is strictly greater. A total of exactly 1500 gets no upselling
            // banner, while 1500.01 does.
            banner = if (MyRideSubscriptionModel.BASIC == null && dto.totalPrice.amount.compareTo(threshold) > 0) {
                MyRideMarketingBannerType.SmartUpselling
            } else {
                null
            }
        } else {
            banner = MyRideMarketingBannerType.NewBonusLevel(true)
        }
        return LastJourneyDetailModel(
            dto.totalPrice.toPriceModel(),
            dto.fullPrice.toPriceModel(),
            null,
            dto.bonusAmount?.toPriceModel(),
            dto.savings?.toPriceModel(),
            banner
        )
    }
}
