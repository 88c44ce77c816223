/*
 * Pairs a proposedId string with an assignedId string; Moshi maps it to JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedTravelerIdDto(
	val proposedId: String, 
	val assignedId: String
)
