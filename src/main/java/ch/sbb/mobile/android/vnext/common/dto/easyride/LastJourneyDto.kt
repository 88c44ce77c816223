package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * @property lastJourneyData contains the details of the last journey - can be null
 * @property lastJourneyStatus status of the last journey
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LastJourneyDto(
    @Json(name = "lastJourney") val lastJourneyData: LastJourneyDataDto?,
    val lastJourneyStatus: LastJourneyStatus,
) : Parcelable
