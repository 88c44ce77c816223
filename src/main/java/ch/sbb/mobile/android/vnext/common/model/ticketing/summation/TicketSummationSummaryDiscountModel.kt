/*
 * Parcelable discount entry holding a PriceModel, a required title and a subtitle; of these three
 * fields, only the subtitle may be null.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.summation

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketSummationSummaryDiscountModel(
    val price: PriceModel,
    val title: String,
    val subtitle: String?
) : Parcelable
