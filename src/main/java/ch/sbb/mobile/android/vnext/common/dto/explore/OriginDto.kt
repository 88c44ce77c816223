/*
 * Origin with uic, name and optional coordinates, read from JSON by Moshi and parcelable for
 * Android bundles.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OriginDto(
    val uic: String,
    val name: String,
    val coordinates: CoordinatesDto?
) : Parcelable
