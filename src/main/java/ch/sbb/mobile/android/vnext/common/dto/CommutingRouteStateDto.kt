/*
 * Carries a commuting route status message, an optional severity and whether to show all
 * connections.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import state.Severity

@JsonClass(generateAdapter = true)
data class CommutingRouteStateDto(
    val message: String,
    val severity: Severity?,
    val showAllConnections: Boolean,
)
