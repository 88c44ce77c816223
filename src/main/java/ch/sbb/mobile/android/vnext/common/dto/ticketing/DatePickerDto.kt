package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapterGeneration

/**
 * Both bounds are non-null Strings, and nothing here checks their format.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class DatePickerDto(
    val min: String,
    val max: String
)
