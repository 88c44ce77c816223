package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * [architecture]
 * Part of DTO classes
 */
@Parcelize
@JsonClass(generateAdapter = true)
internal data class LastJourneyDto(
    @Json(name = "lastJourney") val lastJourneyData: LastJourneyDataDto?,
    val lastJourneyStatus: LastJourneyStatus
) : Parcelable
