/*
 * Holds realtime status for one connection: display and accessibility texts, platform-change and
 * alternative flags, and actual departure and arrival time and date strings, all nullable.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

data class RealtimeInfoVerbindungDto(
    val icon: String?,
    val detailMsg: String?,
    val detailsMsgAccessibility: String?,
    val cancellationMsg: String?,
    val alternativeMsg: String?,
    val platformChange: Boolean?,
    val isAlternative: Boolean?,
    val abfahrtIstZeit: String?,
    val abfahrtIstDatum: String?,
    val ankunftIstZeit: String?,
    val ankunftIstDatum: String?
)
