/*
 * Parcelable wrapper that holds formations keyed by string, each value a compound-train response.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class FormationsResponseDto(
    val formations: Map<String, CompoundTrainResponseDto>,
) : Parcelable
