package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaPreferenceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpvAreaDto(
    val title: String?,
    val type: AreaPreferenceType,
) {
    /**
     * Copies both fields unchanged; title may be null, type never is.
     */
    fun toPreference(): InternationalTicketAccommodationAreaPreference = InternationalTicketAccommodationAreaPreference(
        title,
        type
    )
}
