/*
 * Moshi-serialized pair of uic and name strings, nested in checkout reports.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CheckoutStationDto(
    val uic: String,
    val name: String,
)
