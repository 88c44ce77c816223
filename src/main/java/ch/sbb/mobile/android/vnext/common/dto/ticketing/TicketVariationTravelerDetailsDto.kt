/*
 * Holds a traveler-details block for Android parcels; Moshi finds
 * TicketVariationTravelerDetailsDtoJsonAdapter by name for its JSON conversion.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TicketVariationTravelerDetailsDto(
    val title: String,
    val subtitle: String?,
    val productInformationIds: List<String>,
    val items: List<TicketSummaryTravelerDetailsItemDto>,
    val warning: TicketVariationTravelerDetailsWarningDto?
) : Parcelable
