/*
 * Holds one reservation group read from JSON, with its detail entries, and works out whether the
 * whole group offers exactly one reservation item.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationGroupDto(
    val id: String,
    val reservationTypes: List<ReservationType>?,
    val title: String,
    val groupDetails: List<ReservationGroupDetailDto>,
    val noneSelectedStatusMessage: StatusMessageDto?,
    val anySelectionRequired: Boolean?
) {
    /**
     * Computed once on first read, this is true only when exactly one item exists across all
     * details: item counts [0, 1, 0] give true, while [1, 1], [2] or no details give false.
     */
    val hasOnlyOneItem: Boolean by lazy {
        var hasOnlyOneItem = false
        groupDetails.forEach {
            if (it.items.size > 1) return@lazy false
            if (it.items.size == 1) {
                if (hasOnlyOneItem) return@lazy false
                hasOnlyOneItem = true
            }
        }
        hasOnlyOneItem
    }
}
