/*
 * Parcelable that wraps an ArrayList of summary item entries plus status messages, where the
 * status message list may be null as well as empty.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.summation

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketSummationSummaryModel(
    val items: ArrayList<TicketSummationSummaryItemModel>,
    val statusMessages: List<StatusMessageModel>?
) : Parcelable
