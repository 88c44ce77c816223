/*
 * Holds four required strings, all of which its JSON adapter insists on being present.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHintDto(
    val openingState: String,
    val openingStateDisplay: String,
    val nextChangingText: String,
    val nextChangingTime: String
)
