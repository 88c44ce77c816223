/*
 * Data class Moshi parses from JSON: one required Boolean and three nullable strings.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingInfoDto(
    val isAvailable: Boolean,
    val dialogTitle: String?,
    val dialogMessage: String?,
    val buttonText: String?,
)
