package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

/**
 * Report of a journey whose checkout was forgotten, with the station where it ended. All three
 * fields are required.
 */
@JsonClass(generateAdapter = true)
internal class CheckoutForgottenReportDto(
    val journeyId: String,
    val emailAddress: String,
    val checkoutStation: CheckoutStationDto,
)
