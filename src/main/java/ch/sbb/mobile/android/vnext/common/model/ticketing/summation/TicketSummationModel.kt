/*
 * Parcelable data class that bundles an ArrayList of traveler detail entries, one subtitle string
 * and a price summary into a single value.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.summation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketSummationModel(
    val travelers: ArrayList<TicketSummationTravelerDetailsModel>,
    val subtitle: String,
    val summary: TicketSummationPriceModel
) : Parcelable
