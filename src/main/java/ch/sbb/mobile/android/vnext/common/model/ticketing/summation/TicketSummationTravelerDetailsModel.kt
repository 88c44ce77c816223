/*
 * Parcelable traveler entry that groups a title, an optional subtitle, offer information ids, an
 * ArrayList of ticket detail entries and warnings.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.summation

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import kotlinx.parcelize.Parcelize

/**
 * Unlike subtitle, warnings is non-null, so a traveler with no warnings needs an empty list.
 */
@Parcelize
data class TicketSummationTravelerDetailsModel(
    val title: String,
    val subtitle: String?,
    val offerInformationIds: List<String>,
    val items: ArrayList<TicketSummationTicketDetailsModel>,
    val warnings: List<StatusMessageModel>
) : Parcelable
