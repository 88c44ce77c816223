package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.co4

/**
 * message and showAllConnections must be present and non-null in JSON; severity may be absent or
 * null.
 */
@co4(generateAdapter = true)
data class CommutingRouteStateDto(
    val message: String,
    val severity: CommutingRouteMessageSeverity?,
    val showAllConnections: Boolean
)
