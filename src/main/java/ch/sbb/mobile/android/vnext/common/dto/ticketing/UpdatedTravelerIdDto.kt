package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * Both ids are required; a null or absent id fails parsing of the whole object.
 */
@co4(generateAdapter = true)
data class UpdatedTravelerIdDto(
	val proposedId: String, 
	val assignedId: String
)
