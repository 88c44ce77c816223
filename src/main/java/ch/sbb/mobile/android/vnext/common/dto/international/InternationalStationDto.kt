package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.co4

/**
 * name is required. identifier is nullable, and the generated adapter accepts it missing or null.
 */
@co4(generateAdapter = true)
data class InternationalStationDto(
    val name: String,
    val identifier: String?
)
