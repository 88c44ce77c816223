/*
 * Holds the required strings min and max; Moshi generates its JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatePickerDto(
    val min: String,
    val max: String
)
