/*
 * Lists the kinds of marketing banner. @Parcelize generates the parceling for each subtype, and
 * only NewBonusLevel and SmartPriceInformation carry data.
 */
package ch.sbb.mobile.android.vnext.common.model.myride

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import kotlinx.parcelize.Parcelize

sealed class MyRideMarketingBannerType : Parcelable {
    @Parcelize
    data object SmartUpselling : MyRideMarketingBannerType()

    @Parcelize
    data object FirstJourney : MyRideMarketingBannerType()

    @Parcelize
    data class NewBonusLevel(val showText: Boolean) : MyRideMarketingBannerType()

    @Parcelize
    data class SmartPriceInformation(val price: PriceDto.PriceAmountDto) : MyRideMarketingBannerType()
}
