/*
 * Parcelable that pairs one total PriceModel with a list of discount entries, each of which
 * carries its own PriceModel.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.summation

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketSummationPriceModel(
    val totalPrice: PriceModel,
    val discounts: List<TicketSummationSummaryDiscountModel>
) : Parcelable
