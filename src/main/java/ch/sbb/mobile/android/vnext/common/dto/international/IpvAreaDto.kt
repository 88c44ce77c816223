/*
 * Holds one area choice, an optional title and a required area type, and copies both unchanged
 * into the accommodation area preference model.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaType as AreaPreferenceType
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationAreaPreference
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpvAreaDto(
    val title: String?,
    val type: AreaPreferenceType,
) {
    fun toPreference(): InternationalTicketAccommodationAreaPreference = InternationalTicketAccommodationAreaPreference(
        title,
        type
    )
}
