/*
 * Holds a required plate number and an optional customDescription for Moshi JSON conversion.
 */
package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateNumberPlateRequestDto(
    val number: String,
    val customDescription: String?
)
