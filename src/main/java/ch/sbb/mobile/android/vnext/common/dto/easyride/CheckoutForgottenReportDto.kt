package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutForgottenReportDto(
    val journeyId: String,
    val emailAddress: String,
    val checkoutStation: CheckoutStationDto,
)
