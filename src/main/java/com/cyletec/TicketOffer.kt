package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationSummaryModel

/**
 * One offer (variant) of a ticket option: its texts, price, summation and summary, the coupons
 * that apply, and the upsell hint.
 */
data class TicketOffer(
    val matchingKey: String,
    val titleLines: List<String>,
    val subtitleLines: List<String>,
    val groupSubtitleLines: List<String>,
    val price: PriceModel,
    val ticketSummationModel: TicketSummationModel,
    val ticketSummationSummaryModel: TicketSummationSummaryModel,
    val couponItemList: List<CouponItem>,
    val isShowDetailsEnabled: Boolean,
    val optionInfo: OptionInfo?,
    val requestValidFromNowTicket: Boolean,
)
