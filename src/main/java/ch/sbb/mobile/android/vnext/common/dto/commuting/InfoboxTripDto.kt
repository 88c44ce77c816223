/*
 * Turns a decoded infobox trip into a ConnectionChangeItem. The optional planned trip supplies the
 * timing, walking, transport, hash, service-day and segment values. Each group becomes a
 * ConnectionChangeItemTexts holding its title, change messages and warnings. When plannedTrip is
 * null, every trip value passes on as null, but the groups are still converted.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import kotlin.Pair
import com.cyletec.ConnectionChangeItem
import com.cyletec.ConnectionChangeItemTexts
import com.cyletec.InfoboxGroupWarning
import com.squareup.moshi.JsonClass

/**
 * groups is non-null and has no default, so JSON without it is rejected, while plannedTrip may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class InfoboxTripDto(val plannedTrip: InfoboxPlannedTripDto?, val groups: List<InfoboxGroupDto>) {
    @Suppress("LongMethod")
    fun toInfoboxTrip(): ConnectionChangeItem {
        // These vals have no initializers, so the with block below must assign each one exactly
        // once.
        val duration: String?
        val durationAccessibility: String?
        val departureTime: String?
        val arrivalTime: String?
        val startWalkDuration: String?
        val startWalkDurationAccessibility: String?
        val endWalkDuration: String?
        val endWalkDurationAccessibility: String?
        val transportIdentifier: TransportIdentifier?
        val tripHash: String?
        val serviceDays: String?
        val serviceDaysAccessibility: String?
        val segments: List<Pair<*, *>>?

        with(plannedTrip) {
            // The safe calls on this give null for each value when plannedTrip is null, instead of
            // throwing.
            duration = this?.duration
            durationAccessibility = this?.durationAccessibility
            departureTime = this?.departureTime
            arrivalTime = this?.arrivalTime
            startWalkDuration = this?.startWalkDuration
            startWalkDurationAccessibility = this?.startWalkDurationAccessibility
            endWalkDuration = this?.endWalkDuration
            endWalkDurationAccessibility = this?.endWalkDurationAccessibility
            transportIdentifier = this?.transportDesignation?.toTransportIdentifier()
            tripHash = this?.hash
            serviceDays = this?.serviceDays
            serviceDaysAccessibility = this?.serviceDaysAccessibility
            // Each segment becomes a (length, type) pair, so two segments give a two-element list;
            // null segments stay null rather than empty.
            segments = this?.segments?.map { Pair(it.length, it.type) }
        }

        val infoBoxGroups = groups.map { infoboxGroupDto ->

            ConnectionChangeItemTexts(
                infoboxGroupDto.title,
                infoboxGroupDto.changes?.map { changeDto -> changeDto.message } ?: listOf<String>(),
                infoboxGroupDto.warnings?.map { warning ->
                    InfoboxGroupWarning(warning.message, warning.messageAccessibility)
                } ?: listOf<InfoboxGroupWarning>()
            )
        }
        // Segments and groups are copied into ArrayList instances; a null segment list stays null.
        return ConnectionChangeItem(
            duration,
            durationAccessibility,
            departureTime,
            arrivalTime,
            startWalkDuration,
            startWalkDurationAccessibility,
            endWalkDuration,
            endWalkDurationAccessibility,
            transportIdentifier,
            tripHash,
            serviceDays,
            serviceDaysAccessibility,
            segments?.let { ArrayList(it) },
            ArrayList(infoBoxGroups)
        )
    }
}
