/*
 * Moshi-serialised record with a required title and entries list, plus a nullable hint and
 * openingHint.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HoursDto(
    val title: String,
    val hint: String?,
    val entries: List<HoursEntryDto>,
    val openingHint: OpeningHintDto?,
)
