/*
 * Holds one section of a connection as read from JSON with Moshi, mapping German-named keys such
 * as abfahrt and ankunft to departure and destination properties. Scheduled departure and arrival
 * come as separate date and time strings, and the optional realtimeInfo carries the actual ones.
 * Two derived getters pick one of these pairs and parse it into a LocalDateTime, so callers read
 * combined times through them instead of joining the strings themselves.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import datetime.DateTimeFormatter
import java.time.LocalDateTime
import com.cyletec.SectionType

/**
 * Moshi generates the adapter. When a key is missing, the declared defaults apply: both
 * occupancies fall back to UNKNOWN and transportServiceAttributes to an empty list. An explicit
 * JSON null still yields null for that list.
 */
@JsonClass(generateAdapter = true)
data class ConnectionSectionDto(
    @Json(name = "abfahrtTime")
    val departureTime: String,
    @Json(name = "abfahrtDatum")
    val departureDate: String,
    @Json(name = "abfahrtName")
    val departureName: String?,
    @Json(name = "abfahrtGleis")
    val departureTrack: String?,
    val departureTrackLabelAccessibility: String?,
    val departureTrackLabel: String?,
    @Json(name = "ankunftTime")
    val destinationTime: String,
    @Json(name = "ankunftDatum")
    val destinationDate: String,
    @Json(name = "ankunftName")
    val destinationName: String?,
    @Json(name = "ankunftGleis")
    val destinationTrack: String?,
    @Json(name = "arrivalTrackLabelAccessibility")
    val destinationTrackLabelAccessibility: String?,
    @Json(name = "arrivalTrackLabel")
    val destinationTrackLabel: String?,
    @Json(name = "transportBezeichnung")
    val transportDescription: TransportDescriptionDto?,
    val transportServiceAttributes: List<String>? = listOf(),
    @Json(name = "transportHinweisFormatted")
    val transportHintFormatted: String?,
    @Json(name = "belegungErste")
    val occupancyFirst: Occupancy = Occupancy.UNKNOWN,
    @Json(name = "belegungZweite")
    val occupancySecond: Occupancy = Occupancy.UNKNOWN,
    val type: SectionType?,
    val actionUrl: String?,
    val formationUrl: String?,
    val rokasTransferUrl: String?,
    val rokasTransferStyleUrl: String?,
    val rokasTransferDarkStyleUrl: String?,
    val rokasApiKey: String?,
    val duration: String?,
    @Json(name = "durationProzent")
    val durationPercentage: String?,
    val distance: String?,
    val realtimeInfo: RealtimeInfoSectionDto?,
    @Json(name = "abfahrtBarriereFreiheit")
    val departureAccessibility: AccessibilityDto?,
    @Json(name = "ankunftBarriereFreiheit")
    val destinationAccessibility: AccessibilityDto?,
    @Json(name = "walkBezeichnung")
    val walkDescription: String?,
    @Json(name = "walkBezeichnungAccessibility")
    val walkDescriptionAccessibility: String?,
    val walkIcon: String?
) {

    // Uses the realtime values when realtime info is present, else the scheduled ones
    val departureDateTime: LocalDateTime
        get() {
            // Date and time are chosen under the same null test, so a realtime date is never
            // paired with a scheduled time. realtimeInfo is a val, which lets Kotlin smart-cast it
            // to non-null in the else branch.
            val date = if (realtimeInfo == null) {
                departureDate
            } else {
                realtimeInfo.departureActualDate
            }
            val time = if (realtimeInfo == null) {
                departureTime
            } else {
                realtimeInfo.departureActualTime
            }

            // The getter has no backing field, so the strings are parsed again on every read
            // rather than cached.
            return DateTimeFormatter.parseDateTime(date, time)
        }

    // Uses the realtime values when realtime info is present, else the scheduled ones
    val destinationDateTime: LocalDateTime
        get() {
            // Mirrors departureDateTime with the destination fields. For example, with
            // realtimeInfo null, destinationDate and destinationTime go to the parser unchanged.
            val date = if (realtimeInfo == null) {
                destinationDate
            } else {
                realtimeInfo.destinationActualDate
            }
            val time = if (realtimeInfo == null) {
                destinationTime
            } else {
                realtimeInfo.destinationActualTime
            }

            return DateTimeFormatter.parseDateTime(date, time)
        }
}
