package ch.sbb.mobile.android.vnext.common.dto

/**
 * Written from its caller (TravelersDto.toSelection): the names of the travelers chosen, the
 * user's own name first when known.
 */
data class TravelerSelection(
    val me: String?,
    val others: List<String>,
)
