/*
 * Carries the data for an external check-in: tokens, payment card, travel class, season tickets,
 * half-fare flag, language and tenant. Moshi generates its adapter, and only registrationId may be
 * null.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant as Tenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalCheckinDataDto(
    val swisspassAccessToken: String,
    val paymentCardId: String,
    val registrationId: String?,
    val travelClass: String,
    val seasonTickets: List<SeasonTicketDto>,
    val halffare: Boolean,
    val language: String,
    val tenant: Tenant,
    val appToken: String
)
