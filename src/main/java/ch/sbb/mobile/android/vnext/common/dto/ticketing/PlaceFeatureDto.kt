/*
 * Parcelable, JSON-mapped pair of an optional feature type and an optional label.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PlaceFeatureDto(
    val type: PlaceFeature?,
    val label: String?,
) : Parcelable
