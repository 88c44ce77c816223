/*
 * Pairs a search id with a scroll token; both are required, non-null strings.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalScrollContextRequestDto(
    val searchId: String,
    val scrollToken: String
)
