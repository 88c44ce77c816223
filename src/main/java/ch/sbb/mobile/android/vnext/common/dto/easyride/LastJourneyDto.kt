package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import com.cyletec.JsonAdapterGeneration
import com.cyletec.PropertyOptions
import kotlinx.parcelize.Parcelize

/**
 * @property lastJourneyData contains the details of the last journey - can be null
 * @property lastJourneyStatus status of the last journey
 */
@JsonAdapterGeneration(generateAdapter = true)
@Parcelize
data class LastJourneyDto(
    @PropertyOptions(name = "lastJourney") val lastJourneyData: LastJourneyDataDto?,
    val lastJourneyStatus: LastJourneyStatus,
) : Parcelable
