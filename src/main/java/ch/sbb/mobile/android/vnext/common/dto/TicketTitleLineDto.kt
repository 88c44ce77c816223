package ch.sbb.mobile.android.vnext.common.dto

import android.content.res.Resources
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.squareup.moshi.JsonClass
import com.cyletec.toDisplayText
import kotlinx.parcelize.Parcelize

/**
 * Represents the title line of a ticket.
 *
 * @param firstSegment The departure station name/location.
 * @param lastSegment The arrival station name/location.
 * @param tripType The type of trip the ticket is for.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TicketTitleLineDto(
    val firstSegment: String,
    val lastSegment: String,
    val tripType: TicketTripType
) : Parcelable {

    /**
     * Generates the accessibility label of the title line from the label resource of [TicketTripType].
     *
     * @param resources Android resources used for resolving the trip type label.
     */
    fun toAccessibilityLabel(resources: Resources): String =
        resources.getString(tripType.accessibilityLabelResId, firstSegment, lastSegment)

    fun getContentDescription(resources: Resources): String = toAccessibilityLabel(resources)

    /**
     * This is the visible title. It is the first segment, the trip type's arrow text and the last
     * segment, joined by single spaces. For example, "A", arrow text "→" and "B" give "A → B".
     */
    override fun toString(): String =
        "$firstSegment ${tripType.arrow.toDisplayText()} $lastSegment"
}
