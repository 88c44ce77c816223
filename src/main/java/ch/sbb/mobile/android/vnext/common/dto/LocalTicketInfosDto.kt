package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration
import com.cyletec.PropertyOptions

/**
 * The JSON key is "tickets", unlike the Kotlin property name.
 */
@JsonAdapterGeneration(generateAdapter = true)
class LocalTicketInfosDto(
   @param:PropertyOptions(name = "tickets") @property:PropertyOptions(name = "tickets") val ticketInfoDtos: List<TicketInfoDto>
)
