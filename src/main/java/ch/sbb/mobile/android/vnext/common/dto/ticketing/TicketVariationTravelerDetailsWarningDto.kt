/*
 * Pairs status messages with item ids for a traveler-details warning; parcelable, and converted to
 * JSON by TicketVariationTravelerDetailsWarningDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TicketVariationTravelerDetailsWarningDto(
    val statusMessages: List<StatusMessageDto>,
    val itemIds: List<String>
) : Parcelable
