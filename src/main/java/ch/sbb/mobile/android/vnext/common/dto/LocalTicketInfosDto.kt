/*
 * Holds ticket infos, mapped to and from the JSON key tickets instead of the property name.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class LocalTicketInfosDto(
   @param:Json(name = "tickets") @property:Json(name = "tickets") val ticketInfoDtos: List<TicketInfoDto>
)
