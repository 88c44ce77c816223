/*
 * Holds one number plate: a required identifier and number, plus an optional customDescription.
 */
package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumberPlateDto(
    val identifier: String,
    val number: String,
    val customDescription: String?
)
