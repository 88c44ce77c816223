package ch.sbb.mobile.android.vnext.common.dto.bibo

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenPaymentCardDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiboTravelTokenRequestDto(
    val signedCheckinId: String,
    val paymentCard: TravelTokenPaymentCardDto,
    val registrationId: String?,
    val travelClass: TravelClass,
    val seasonTickets: List<SeasonTicketDto>,
    val reduction: Reduction,
    val sdkVersion: String,
    val tenant: EasyRideTenant,
)
