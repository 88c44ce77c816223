package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.StatisticEventDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.UploadStatisticDto

/**
 * Members of EasyRideApi of another version that nothing in the tree reads or calls (the session
 * holder and the statistics upload over StatisticEvent, a type that stands nowhere; the app uploads
 * statistics through StatisticsUploader), moved out of it as they stand. This file stays out of
 * the build.
 */
object EasyRideApiLibrary {
    var session: EasyRideSession? = null

    suspend fun uploadStatistics(events: List<StatisticEvent>) {
        // Lines prefixed "CHECKIN-ID:" are dropped, and the first one's suffix becomes the
        // check-in id. For example, ["a", "CHECKIN-ID:42"] gives lines ["a"] and id "42". Null
        // lines give an empty list and a null id.
        val eventDtos = events.map {
            StatisticEventDto(
                it.startTime.value,
                it.lines?.filterNot { l -> l.startsWith("CHECKIN-ID:") } ?: emptyList(),
                it.eventType,
                it.lines?.firstOrNull { l -> l.startsWith("CHECKIN-ID:") }?.removePrefix("CHECKIN-ID:")
            )
        }
        client.statisticsEvent(authToken, UploadStatisticDto(eventDtos))
    }
}
