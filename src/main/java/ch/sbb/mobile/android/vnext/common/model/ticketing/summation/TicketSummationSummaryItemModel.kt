/*
 * Parcelable summary item holding a title, a separate accessibility title, and two lists of
 * subtitle lines.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.summation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketSummationSummaryItemModel(
    val title: String,
    val accessibilityTitle: String,
    val subtitle: List<String>,
    val validFromNowSubtitle: List<String>
) : Parcelable
