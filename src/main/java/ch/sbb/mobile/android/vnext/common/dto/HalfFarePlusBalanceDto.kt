package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * A plain class, not a data class, so equals and hashCode compare identity, not mainLine and
 * statusMessages.
 */
@co4(generateAdapter = true)
class HalfFarePlusBalanceDto(
    val mainLine: String,
    val statusMessages: List<StatusMessageDto>
)
