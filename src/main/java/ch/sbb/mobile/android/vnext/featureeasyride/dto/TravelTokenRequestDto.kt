/*
 * Carries a travel token request's check-in, payment and travel data as twelve properties, of
 * which only registrationId is nullable; the generated TravelTokenRequestDtoJsonAdapter rejects
 * null or missing values for the other eleven when parsing.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenPaymentCardDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TravelTokenRequestDto(
    val signedCheckinId: String,
    val checkinStationId: String,
    val checkinStationName: String,
    val paymentCard: TravelTokenPaymentCardDto,
    val registrationId: String?,
    val travelClass: TravelClass,
    val seasonTickets: List<SeasonTicketDto>,
    val reduction: Reduction,
    val sdkVersion: String,
    val tenant: EasyRideTenant,
    val dogs: Int,
    val bikes: Int
)
