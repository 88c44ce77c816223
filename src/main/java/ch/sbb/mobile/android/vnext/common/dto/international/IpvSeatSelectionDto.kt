package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.SeatType as SeatPreferenceType
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationSeatPreference
import com.squareup.moshi.JsonClass

/**
 * Seat preference data transfer object (dto).
 *
 * @property [title] The display-ready title of this seat selection entry.
 * @property [type] The type of seat selection submitted in backend calls.
 */
@JsonClass(generateAdapter = true)
class IpvSeatSelectionDto(
    val title: String,
    val type: SeatPreferenceType,
) {
    /** Maps the data transfer object to its data model. */
    fun toAccommodationSeatPreference() =
        InternationalTicketAccommodationSeatPreference(
            title = title,
            type = type,
        )

    override fun toString(): String {
        return "IpvSeatSelectionDto(title=$title, type=$type)"
    }

    /**
     * The hash uses the same two fields as equals, so equal objects hash alike. The result is 31 *
     * title.hashCode() + type.hashCode().
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Two objects are equal when both title and type are equal. The identity check avoids
     * comparing fields of the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpvSeatSelectionDto) return false

        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }
}
