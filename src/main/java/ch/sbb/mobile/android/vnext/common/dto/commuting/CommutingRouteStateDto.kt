/*
 * Carries a route status message, optional severity and show-all-connections flag for JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRouteStateDto(
    val message: String,
    val severity: CommutingRouteMessageSeverity?,
    val showAllConnections: Boolean
)
