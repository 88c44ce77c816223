/*
 * Carries one connection's realtime status: optional message strings and platform-change flag, an
 * alternative flag defaulting to false, and four required time and date strings whose JSON names
 * differ from their property names.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealtimeInfoConnectionDto(
    val icon: String?,
    val detailMsg: String?,
    val detailsMsgAccessibility: String?,
    val cancellationMsg: String?,
    val platformChange: Boolean? = null,
    val isAlternative: Boolean = false,
    @Json(name = "abfahrtIstZeit")
    val departureActualTime: String,
    @Json(name = "abfahrtIstDatum")
    val departureActualDate: String,
    @Json(name = "ankunftIstZeit")
    val destinationActualTime: String,
    @Json(name = "ankunftIstDatum")
    val destinationActualDate: String
)
