/*
 * Data class for a JSON object holding a connection list that defaults to empty, plus two nullable
 * URL strings.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionInformationDto(
    @Json(name = "verbindungen")
    val connections: List<ConnectionDto> = emptyList(),
    val earlierUrl: String?,
    val laterUrl: String?
)
