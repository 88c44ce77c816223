/*
 * Pairs a journey with a traveler name; its JSON adapter throws JsonDataException if either field
 * is null or missing.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LastJourneyDataDto(
    val journey: JourneyDto,
    val travelerName: String,
) : Parcelable
