package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.co4

/**
 * Both lists and their elements may be null, and a missing key leaves null.
 */
@co4(generateAdapter = true)
data class InternationalAccommodationOfferDto(
    val areaPreferences: List<InternationalAreaDto?>?,
    val berthPreferences: List<InternationalBerthDto?>?,
    val seatPreferences: List<InternationalSeatSelectionDto?>?
)
