/*
 * Holds one stop's realtime data, parsed by Moshi from JSON with German keys mapped to English
 * properties through @Json. Actual dates and times arrive as separate strings, and the getters
 * join each pair into a LocalDateTime on demand. Flags default to false when their key is absent.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.base.AppConstants
import ch.sbb.mobile.android.vnext.common.extensions.isPresent
import ch.sbb.mobile.android.vnext.common.utils.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RealtimeInfoStationDto(
    @Json(name = "abfahrtIstZeit") val departureActualTime: String?,
    @Json(name = "abfahrtIstDatum") val departureActualDate: String?,
    @Json(name = "ankunftIstZeit") val arrivalActualTime: String?,
    @Json(name = "ankunftIstDatum") val arrivalActualDate: String?,
    @Json(name = "abfahrtDelay") val departureDelay: String?,
    @Json(name = "abfahrtDelayAccessibility") val departureDelayAccessibility: String?,
    @Json(name = "ankunftDelay") val arrivalDelay: String?,
    @Json(name = "ankunftDelayAccessibility") val arrivalDelayAccessibility: String?,
    val platformChange: Boolean = false,
    val transportNewStops: Boolean = false,
    val transportPassageStops: Boolean = false,
    val cancellation: Boolean = false,
    val cancellationMsg: String?,
    val undefinedDelay: Boolean = false
) {
    /**
     * Returns null unless both arrival parts pass isPresent; otherwise joins them with one space,
     * so date D and time T give "D T", parsed with PATTERN_DEFAULT.
     */
    fun getArrivalDateTime(): LocalDateTime? {
        return if (isPresent(arrivalActualDate) && isPresent(arrivalActualTime)) {
            val stringDateTime = "$arrivalActualDate $arrivalActualTime"
            DateUtils.parseDateTime(stringDateTime, AppConstants.PATTERN_DEFAULT)
        } else {
            null
        }
    }

    /**
     * Same join-and-parse, applied to the departure pair.
     */
    fun getDepartureDateTime(): LocalDateTime? {
        return if (isPresent(departureActualDate) && isPresent(departureActualTime)) {
            val stringDateTime = "$departureActualDate $departureActualTime"
            DateUtils.parseDateTime(stringDateTime, AppConstants.PATTERN_DEFAULT)
        } else {
            null
        }
    }
}
