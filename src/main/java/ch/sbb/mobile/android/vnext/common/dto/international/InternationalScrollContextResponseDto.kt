/*
 * Holds a search id with previous and next URLs, each of which may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalScrollContextResponseDto(
    val searchId: String?,
    val previousUrl: String?,
    val nextUrl: String?
)
